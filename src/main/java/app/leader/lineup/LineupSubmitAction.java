/*
 * Turns the edited lineups into numbered LineupPosition entries and launches either a submit or a
 * draft save in the view model's coroutine scope. invoke returns as soon as the job is launched;
 * it neither waits for nor checks the result.
 */
package app.leader.lineup;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import com.example.omrg.data.model.LineupPosition;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

public final class LineupSubmitAction implements Function0<Unit> {
    // 0 submits the lineup, any other value saves it as a draft
    public final int mode;
    public final LineupEditViewModel $viewModel;
    public final String $matchId;
    public final MutableState<List<List<String>>> $lineups$delegate;
    public final State<LeaderUiState> $matchState;

    public LineupSubmitAction(LineupEditViewModel lineupEditViewModel, String str, MutableState mutableState, State state, int mode) {
        this.mode = mode;
        this.$viewModel = lineupEditViewModel;
        this.$matchId = str;
        this.$lineups$delegate = mutableState;
        this.$matchState = state;
    }

    @Override
    public final Unit invoke() {
        Iterable lineups = this.$lineups$delegate.getValue();
        // Sized from the lineups count when it is a Collection, otherwise from 10.
        List positions = new ArrayList(CollectionsKt.collectionSizeOrDefault(lineups, 10));
        int i2 = 0;
        for (Object item : lineups) {
            int index = i2;
            i2++;
            // Guards against the counter wrapping past the largest int, which throws instead of
            // producing a negative position number.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Example: lineups [[a, b], [c]] give positions (1, [a, b]) and (2, [c]); an empty
            // lineups list gives an empty positions list, which is still launched.
            List player = (List) item;
            // Positions are numbered from 1
            positions.add(new LineupPosition(index + 1, player));
        }
        this.$matchState.getValue();
        LineupEditViewModel lineupEditViewModel = this.$viewModel;
        String str = this.$matchId;
        // Both jobs get the same view model, match id and positions list.
        if (this.mode == 0) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(lineupEditViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitLineup(lineupEditViewModel, str, positions));
        } else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(lineupEditViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveLineupDraft(lineupEditViewModel, str, positions));
        }
        return Unit.INSTANCE;
    }
}
