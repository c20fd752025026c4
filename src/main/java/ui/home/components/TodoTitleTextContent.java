/*
 * Composable body that renders its stored text with HomeLabelsKt.PlainLabel and reuses the earlier
 * output when Compose reports that nothing changed.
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

public final class TodoTitleTextContent implements Function2 {
   public final String text;

   public TodoTitleTextContent(String text) {
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // Only the low two bits are tested. For changed = 6, 6 & 3 = 2, so a skipping composer
      // skips. For changed = 1 the result is 1 and the label is drawn.
      if((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1904000079, changed, -1, "com.example.omrg.ui.home.components.RefereeTodoItem.<anonymous>.<anonymous>.<anonymous> (RefereeTodoModule.kt:159)");
         }

         String label = text;
         // PlainLabel receives 0 as its changed flags, not a value derived from changed.
         HomeLabelsKt.PlainLabel(label, composer, 0);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
