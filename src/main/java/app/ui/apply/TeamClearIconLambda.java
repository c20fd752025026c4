/*
 * Draws the clear icon of the leader team search field, as one shared composable body that
 * LeaderApplyLambdas wraps as teamClearIcon.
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
 * Implements the untyped Function2 that a ComposableLambda calls, so the composer and flags are
 * cast from Object.
 */
public final class TeamClearIconLambda implements Function2 {
   public static final TeamClearIconLambda INSTANCE = new TeamClearIconLambda();

   @Override
   public final Object invoke(Object composerIn, Object flagsIn) {
      Composer $composer = (Composer)composerIn;
      // The flags arrive boxed as a Number and are unboxed to an int for the skip check.
      int $changed = ((Number)flagsIn).intValue();
      // Skips only when the flags report no changed inputs and the composer permits skipping.
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1058375334, $changed, -1, "com.example.omrg.ui.apply.ComposableSingletons$LeaderApplyScreenKt.lambda-8.<anonymous> (LeaderApplyScreen.kt:330)");
         }

         // The string is the clear icon's accessibility label; the icon is not decorative.
         AuthComponentsKt.AuthIcon(ClearKt.getClear(Icons.INSTANCE.getDefault()), "清除", $composer, 48);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // Returns Unit after either the skip or the draw, since Function2 needs an object.
      return Unit.INSTANCE;
   }
}
