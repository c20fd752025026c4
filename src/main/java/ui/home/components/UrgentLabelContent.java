/*
 * Stateless composable body, shared as a single INSTANCE, that draws a fixed label string through
 * HomeLabelsKt.OnErrorLabel. SmartReminderCardSingletons wraps this instance under 779456634, the
 * same key the trace call here uses.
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

public final class UrgentLabelContent implements Function2 {
   public static final UrgentLabelContent INSTANCE = new UrgentLabelContent();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // When the low two bits of changed are 2 and the composer is skipping, the group is skipped
      // and the label is not redrawn. In every other case it is drawn.
      if((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Guarded so the trace starts only when the matching traceEventEnd below will also run.
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(779456634, changed, -1, "com.example.omrg.ui.home.components.ComposableSingletons$SmartReminderCardKt.lambda-2.<anonymous> (SmartReminderCard.kt:229)");
         }

         String label = "紧急";
         // Adds 6 dp of horizontal and 2 dp of vertical padding around the fixed label text.
         // The text uses labelSmall, colored onError from the current theme.
         HomeLabelsKt.OnErrorLabel(label, composer, 6);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
