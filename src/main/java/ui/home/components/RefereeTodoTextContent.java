/*
 * Composable body that shows one stored string through HomeLabelsKt.OnPrimaryContainerLabel and
 * skips the work when Compose reports that nothing changed. The text is fixed per instance, so
 * each distinct string needs its own instance.
 */
package ui.home.components;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefereeTodoTextContent implements Function2 {
   public final String text;

   public RefereeTodoTextContent(String text) {
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // With changed = 2 and a skipping composer, skipToGroupEnd keeps the earlier output. Any
      // other low-two-bit value, such as 0 or 3, draws the label again.
      if((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Tracing starts only while a trace is in progress, and the end call is guarded the same
         // way so start and end stay matched.
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(834382963, changed, -1, "com.example.omrg.ui.home.components.RefereeTodoItem.<anonymous>.<anonymous>.<anonymous> (RefereeTodoModule.kt:105)");
         }

         // Uses the same 6 dp horizontal and 2 dp vertical padding as UrgentLabelContent.
         // labelSmall text in onPrimaryContainer from the current theme.
         HomeLabelsKt.OnPrimaryContainerLabel(text, composer, 0);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
