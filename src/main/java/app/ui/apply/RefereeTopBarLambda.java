/*
 * Composable body for the referee apply screen's top bar, with kind selecting what it draws. Any
 * kind other than 0 builds a remembered title lambda and a remembered navigation lambda, which is
 * a new instance of this class with kind 0 and the same uiState, onBack and viewModel. Both are
 * passed to ScreenTopBar. Kind 0 remembers an ActionClickHandler built from the same three values
 * and draws an IconButton holding the back icon. Both branches skip when the flags say nothing
 * changed and the composer allows skipping.
 */
package app.ui.apply;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RefereeTopBarLambda implements Function2 {
   /**
    * Set once in the constructor; only the value 0 reaches the navigation-icon branch.
    */
   public final int kind;
   public final State<RefereeApplyUiState> uiState;
   public final Function0 onBack;
   public final RefereeApplyViewModel viewModel;

   public RefereeTopBarLambda(final State<RefereeApplyUiState> uiState, final Function0 onBack, final RefereeApplyViewModel viewModel, int kind) {
      this.kind = kind;
      this.uiState = uiState;
      this.onBack = onBack;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composerIn, Object flagsIn) {
      // kind 0 draws the navigation icon button, any other kind the whole top app bar
      switch (this.kind) {
         default: {
            Composer $composer = (Composer)composerIn;
            int $changed = ((Number)flagsIn).intValue();
            if (($changed & 3) == 2 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1252847767, $changed, -1, "com.example.omrg.ui.apply.RefereeApplyScreen.<anonymous> (RefereeApplyScreen.kt:44)");
               }

               State<RefereeApplyUiState> uiState = this.uiState;
               // rememberComposableLambda keeps one lambda per key across recompositions and swaps
               // in the new body, so a recomposition does not hand ScreenTopBar a different title
               // instance.
               ComposableLambda title = ComposableLambdaKt.rememberComposableLambda(-978348197, true, ScreenTopBarKt.TitleLambda(uiState, 1), $composer, 54);
               RefereeApplyViewModel viewModel = this.viewModel;
               // The nested lambda's key equals the trace key of the kind 0 branch, and it carries
               // the same uiState, onBack and viewModel, so the button handler sees the same
               // values as the bar.
               ScreenTopBarKt.ScreenTopBar((Function2) title, (Function2) ComposableLambdaKt.rememberComposableLambda(1035497181, true, new RefereeTopBarLambda(uiState, this.onBack, viewModel, 0), $composer, 54), $composer, 0);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }

            return Unit.INSTANCE;
         }
         case 0: {
            Composer $composer = (Composer)composerIn;
            int $changed = ((Number)flagsIn).intValue();
            if (($changed & 3) == 2 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1035497181, $changed, -1, "com.example.omrg.ui.apply.RefereeApplyScreen.<anonymous>.<anonymous> (RefereeApplyScreen.kt:53)");
               }

               // The replace group encloses only the remembered handler, keeping its slot apart
               // from the IconButton call that follows.
               $composer.startReplaceGroup(461743868);
               // The non-short-circuit | makes every changed and changedInstance call run on each
               // composition, so each comparison is done and recorded even after one has already
               // reported a change.
               boolean changed = $composer.changed(this.uiState) | $composer.changed(this.onBack);
               RefereeApplyViewModel viewModel = this.viewModel;
               boolean invalid = changed | $composer.changedInstance(viewModel);
               Object it = $composer.rememberedValue();
               // Empty means first composition; otherwise the handler is rebuilt only when
               // uiState, onBack or viewModel changed.
               if (invalid || it == Composer.Companion.getEmpty()) {
                  it = new ActionClickHandler(this.onBack, viewModel, this.uiState, 2);
                  $composer.updateRememberedValue(it);
               }

               // The cast works because the only value ever stored in this slot is the
               // ActionClickHandler created above.
               Function0 onClick = (Function0)it;
               $composer.endReplaceGroup();
               // The back icon comes from LeaderApplyLambdas and not from ApplyComposables; the
               // null and false arguments leave the other IconButton parameters to the defaults
               // chosen by the final mask.
               IconButtonKt.IconButton(onClick, null, false, null, null, (Function2) LeaderApplyLambdas.backIcon, $composer, 196608, 30);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }

            return Unit.INSTANCE;
         }
      }
   }
}
