/*
 * Dispatches a no-argument action on one CheckinViewModel by kind: 0 and 2 refresh, 3 and 4 drop
 * one filter before refreshing, and 1 or any other value clears messages.
 */
package checkin;

public final class RetryAction implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ CheckinViewModel viewModel;

    /**
     * kind is fixed at construction, and every call acts on the same view model.
     */
    public RetryAction(CheckinViewModel checkinViewModel, int i) {
        this.kind = i;
        this.viewModel = checkinViewModel;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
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
            // The table filter is cleared before refresh runs, so the refresh loads without it.
            case 3:
                CheckinViewModel checkinViewModel = this.viewModel;
                checkinViewModel.getTableFilter().setValue(null);
                checkinViewModel.refresh();
                return unit;
            // Same as kind 3 but for the date filter.
            case 4:
                CheckinViewModel checkinViewModel2 = this.viewModel;
                checkinViewModel2.getDateFilter().setValue(null);
                checkinViewModel2.refresh();
                return unit;
            // Every kind outside 0 to 4 falls here and behaves like kind 1.
            default:
                this.viewModel.clearMessages();
                return unit;
        }
    }
}
