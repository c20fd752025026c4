/*
 * When a check-in match is chosen, this asks the view model to load that match's detail and then
 * sets the sheet state to true. The load is requested before the sheet flag is set, and the match
 * captured at construction is used on every call.
 */
package checkin;

import androidx.compose.runtime.MutableState;

import com.example.omrg.data.api.CheckinMatchItem;

public final class MatchSelectAction implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ CheckinMatchItem $match;
    public final /* synthetic */ MutableState $showSheet$delegate;
    public final /* synthetic */ CheckinViewModel $viewModel;

    public MatchSelectAction(CheckinViewModel checkinViewModel, CheckinMatchItem checkinMatchItem, MutableState mutableState) {
        this.$viewModel = checkinViewModel;
        this.$match = checkinMatchItem;
        this.$showSheet$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        String matchId = this.$match.getMatchId();
        this.$viewModel.loadMatchDetail(matchId);
        this.$showSheet$delegate.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
