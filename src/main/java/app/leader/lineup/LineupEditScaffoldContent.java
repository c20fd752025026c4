/*
 * Supplies one scaffold slot of the lineup edit screen, picking the top app bar or an elevated
 * bottom bar by mode. Both branches receive the same back action, match UI state, view model,
 * match id and shared lineups state, which the top bar actions and bottom bar content take as
 * inputs. Each branch opens its own trace event, and both share the one closing traceEventEnd
 * after the switch.
 */
package app.leader.lineup;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Dp;

import app.ui.apply.ScreenContentLambda;
import app.ui.apply.ScreenTopBarKt;
import checkin.TopBarActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class LineupEditScaffoldContent implements Function2 {
    // 0 draws the top app bar, any other value the elevated bottom surface
    public final int mode;
    public final Function0 $onBack;
    public final State<LeaderUiState> $matchState;
    public final LineupEditViewModel $viewModel;
    public final String $matchId;
    public final MutableState<List<List<String>>> $lineups$delegate;

    /**
     * Arguments arrive in a different order from the fields, with mode last, so callers must pass
     * it after the lineups state.
     */
    public LineupEditScaffoldContent(Function0 onBack, State state, LineupEditViewModel lineupEditViewModel, String str, MutableState mutableState, int mode) {
        this.mode = mode;
        this.$onBack = onBack;
        this.$matchState = state;
        this.$viewModel = lineupEditViewModel;
        this.$matchId = str;
        this.$lineups$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // With the low two bits of the changed flags equal to 2 and skipping allowed, neither slot
        // is redrawn and no trace event is opened.
        if ((i & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.mode) {
            case 0: {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1757643069, i, -1, "com.example.omrg.ui.leader.LineupEditScreen.<anonymous> (LineupEditScreen.kt:57)");
                }
                Function0 onBack = this.$onBack;
                State<LeaderUiState> state = this.$matchState;
                LineupEditViewModel lineupEditViewModel = this.$viewModel;
                String str = this.$matchId;
                MutableState<List<List<String>>> mutableState = this.$lineups$delegate;
                // The remembered lambda keys must stay fixed for this call site. Changing them
                // makes Compose treat the navigation icon as new content.
                ScreenTopBarKt.ScreenTopBar((Function2) LineupEditSingletons.titleLambda, (Function2) ComposableLambdaKt.rememberComposableLambda(1460581897, true, new ScreenContentLambda(12, onBack), $composer, 54), new TopBarActions(1, state, (MutableState) mutableState, lineupEditViewModel, str), $composer, 0);
                break;
            }
            default: {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(595145762, i, -1, "com.example.omrg.ui.leader.LineupEditScreen.<anonymous> (LineupEditScreen.kt:82)");
                }
                float shadowElevation = 8;
                // The bottom bar content is built from the same five inputs and remembered under
                // its own fixed key, then drawn inside ElevatedSurface with a shadow elevation of
                // 8.
                LineupBottomBarContentKt.ElevatedSurface(shadowElevation, (Function2) ComposableLambdaKt.rememberComposableLambda(1241229031, true, LineupBottomBarContentKt.LineupBottomBarContent(this.$onBack, this.$matchState, this.$viewModel, this.$matchId, this.$lineups$delegate), $composer, 54), $composer, 0);
                break;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
