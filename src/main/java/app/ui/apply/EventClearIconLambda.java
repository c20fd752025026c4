/*
 * Draws the clear icon of the event search field as a singleton composable body with skip and
 * trace handling.
 */
package app.ui.apply;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.material3.IconKt;
import app.ui.auth.AuthComponentsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2 (composer, changed flags) that a ComposableLambda calls, so both
 * arguments arrive as Object and are cast.
 */
public final class EventClearIconLambda implements Function2 {
   /**
    * One shared instance; LeaderApplyLambdas wraps it under the same key that it traces.
    */
   public static final EventClearIconLambda INSTANCE = new EventClearIconLambda();

   @Override
   public final Object invoke(Object composerIn, Object flagsIn) {
      Composer $composer = (Composer)composerIn;
      int $changed = ((Number)flagsIn).intValue();
      // Skips only when the flags report no changed inputs and the composer permits skipping.
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-549968613, $changed, -1, "com.example.omrg.ui.apply.ComposableSingletons$LeaderApplyScreenKt.lambda-4.<anonymous> (LeaderApplyScreen.kt:145)");
         }

         // The string is the clear icon's accessibility label; the icon is not decorative.
         AuthComponentsKt.AuthIcon(ClearKt.getClear(Icons.INSTANCE.getDefault()), "清除", $composer, 48);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // Returns Unit in both branches, since the Function2 contract needs an object.
      return Unit.INSTANCE;
   }
}
