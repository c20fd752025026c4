/*
 * Stateless composable body, shared as a single INSTANCE, that draws the default Close icon
 * through HomeLabelsKt.OnTertiaryContainerIcon with a fixed description string and a size argument
 * of 16f.
 */
package ui.home.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconContent implements Function2 {
   public static final CloseIconContent INSTANCE = new CloseIconContent();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // Skips only when the low two bits of changed equal 2 and the composer reports skipping.
      // With changed = 2 the earlier output is kept via skipToGroupEnd, while changed = 0 or 3
      // falls through and draws.
      if((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Trace start and end are each guarded by isTraceInProgress so they stay paired. The key
         // 16270923 matches the one RoleSelectorBarSingletons registers for this lambda.
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(16270923, changed, -1, "com.example.omrg.ui.home.components.ComposableSingletons$RoleSelectorBarKt.lambda-1.<anonymous> (RoleSelectorBar.kt:421)");
         }

         HomeLabelsKt.OnTertiaryContainerIcon(CloseKt.getClose(Icons.INSTANCE.getDefault()), "关闭", 16f, composer, 432);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
