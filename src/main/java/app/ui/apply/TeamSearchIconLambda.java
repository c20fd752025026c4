/*
 * Draws the decorative search icon leading the leader team search field, held as a single shared
 * instance for LeaderApplyLambdas.teamSearchIcon.
 */
package app.ui.apply;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import app.ui.auth.AuthComponentsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Written as a raw Function2, the form a ComposableLambda invokes with the composer and changed
 * flags.
 */
public final class TeamSearchIconLambda implements Function2 {
   public static final TeamSearchIconLambda INSTANCE = new TeamSearchIconLambda();

   @Override
   public final Object invoke(Object composerIn, Object flagsIn) {
      Composer $composer = (Composer)composerIn;
      int $changed = ((Number)flagsIn).intValue();
      // Skips only when the flags report no changed inputs and the composer permits skipping.
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // The trace key matches the key used in LeaderApplyLambdas, so trace events name the same
         // group as the lambda.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1666846015, $changed, -1, "com.example.omrg.ui.apply.ComposableSingletons$LeaderApplyScreenKt.lambda-7.<anonymous> (LeaderApplyScreen.kt:326)");
         }

         // A null description marks this search icon as decorative, so accessibility services skip
         // it.
         AuthComponentsKt.AuthIcon(SearchKt.getSearch(Icons.INSTANCE.getDefault()), null, $composer, 48);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // Always returns Unit, whether the group was skipped or drawn.
      return Unit.INSTANCE;
   }
}
