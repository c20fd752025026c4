/*
 * Composable body that draws the automirrored back arrow through AuthIcon with a back label,
 * traced under its own key. It has no fields, so the one INSTANCE serves every use.
 */
package app.ui.apply;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import app.ui.auth.AuthComponentsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LeaderBackIconLambda implements Function2 {
   public static final LeaderBackIconLambda INSTANCE = new LeaderBackIconLambda();

   @Override
   public final Object invoke(Object composerIn, Object flagsIn) {
      Composer $composer = (Composer)composerIn;
      int $changed = ((Number)flagsIn).intValue();
      // When the low two bits of the flags equal 2 and the composer is skipping, the icon is not
      // redrawn.
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // The trace event is ended only if one was started, so the start and end checks must stay
         // paired.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1668401541, $changed, -1, "com.example.omrg.ui.apply.ComposableSingletons$LeaderApplyScreenKt.lambda-1.<anonymous> (LeaderApplyScreen.kt:62)");
         }

         AuthComponentsKt.AuthIcon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", $composer, 48);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
