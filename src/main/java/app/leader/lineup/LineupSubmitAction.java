package app.leader.lineup;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import com.example.omrg.data.model.LineupPosition;

import E1.BuildersKt;
import h1.Unit;
import u1.Function0;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the edited lineups into numbered positions and sends them to the view model.
 */
public final class LineupSubmitAction implements Function0 {
    // 0 submits the lineup, any other value updates it
    public final int mode;
    public final LineupEditViewModel $viewModel;
    public final String $teamId;
    public final MutableState<List<List<String>>> $lineups$delegate;
    public final State<LeaderUiState> $matchState;

    public LineupSubmitAction(LineupEditViewModel lineupEditViewModel, String str, MutableState mutableState, State state, int mode) {
        this.mode = mode;
        this.$viewModel = lineupEditViewModel;
        this.$teamId = str;
        this.$lineups$delegate = mutableState;
        this.$matchState = state;
    }

    @Override
    public final Object invoke() {
        Iterable lineups = this.$lineups$delegate.getValue();
        // One position per lineup, in list order: [[a], [b, c]] becomes (1, [a]) and (2, [b, c]).
        // An empty list still sends an empty set of positions.
        List positions = new ArrayList(i1.t_2.Z(lineups, 10));
        int i2 = 0;
        for (Object item : lineups) {
            int index = i2;
            i2++;
            if (index < 0) {
                i1.s.Y();
            }
            List player = (List) item;
            // Positions are numbered from 1
            positions.add(new LineupPosition(index + 1, player));
        }
        this.$matchState.getValue();
        LineupEditViewModel lineupEditViewModel = this.$viewModel;
        String str = this.$teamId;
        // Both requests run in the view model's scope, and this handler returns before they
        // finish.
        if (this.mode == 0) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(lineupEditViewModel), null, null, new SubmitLineup(lineupEditViewModel, str, positions, null), 3);
        } else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(lineupEditViewModel), null, null, new UpdateLineup(lineupEditViewModel, str, positions, null), 3);
        }
        return Unit.INSTANCE;
    }
}
