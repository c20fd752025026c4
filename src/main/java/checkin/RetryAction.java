package checkin;

/**
 * Kinds 0 and 2 only refresh, while 1 and every kind above 4 only clear messages.
 */
public final class RetryAction implements u1.a_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ CheckinViewModel viewModel;

    public RetryAction(CheckinViewModel checkinViewModel, int i) {
        this.kind = i;
        this.viewModel = checkinViewModel;
    }

    @Override
    public final Object invoke() {
        h1.q_2 unit = h1.q_2.a;
        switch (this.kind) {
            case 0:
                this.viewModel.refresh();
                return unit;
            case 1:
                this.viewModel.clearMessages();
                return unit;
            case 2:
                this.viewModel.refresh();
                return unit;
            // The error state is handed null before refresh runs, so the refresh starts without
            // the old error in place.
            case 3:
                CheckinViewModel checkinViewModel = this.viewModel;
                checkinViewModel.errorMessageState.j(null);
                checkinViewModel.refresh();
                return unit;
            // Same as kind 3 but for the success state.
            case 4:
                CheckinViewModel checkinViewModel2 = this.viewModel;
                checkinViewModel2.successMessageState.j(null);
                checkinViewModel2.refresh();
                return unit;
            default:
                this.viewModel.clearMessages();
                return unit;
        }
    }
}
