/*
 * Applies or discards the filter dialog's entries for the check-in list. Kind 0 writes the table
 * and date inputs into the view model's filters, refreshing after each write, and then hides the
 * dialog. Any other kind empties both inputs, clears messages and passes false with the dialog
 * state to CheckinScreenKt.setFlagState.
 */
package checkin;

public final class SubmitAction implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ androidx.compose.runtime.MutableState $dateInput$delegate;
    public final /* synthetic */ androidx.compose.runtime.MutableState $showDialog$delegate;
    public final /* synthetic */ androidx.compose.runtime.MutableState $tableInput$delegate;
    public final /* synthetic */ CheckinViewModel $viewModel;

    public SubmitAction(CheckinViewModel checkinViewModel, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, int i) {
        this.kind = i;
        this.$viewModel = checkinViewModel;
        this.$tableInput$delegate = mutableState;
        this.$dateInput$delegate = mutableState2;
        this.$showDialog$delegate = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The entered text becomes an Integer that may be null and is passed into
                // the table-number filter.
                Integer parsedValue = kotlin.text.StringsKt.toIntOrNull((String) this.$tableInput$delegate.getValue());
                CheckinViewModel checkinViewModel = this.$viewModel;
                // For input "12" the filter becomes 12, while "abc", "" or "1.5" give null, which
                // removes the table filter.
                checkinViewModel.getTableFilter().setValue(parsedValue);
                // refresh is called here, before the date filter is updated, and again after that
                // update, so one submit calls it twice.
                checkinViewModel.refresh();
                String str = (String) this.$dateInput$delegate.getValue();
                // A blank date is sent as null, clearing the date filter.
                if (kotlin.text.StringsKt.isBlank(str)) {
                    str = null;
                }
                checkinViewModel.getDateFilter().setValue(str);
                checkinViewModel.refresh();
                this.$showDialog$delegate.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                this.$tableInput$delegate.setValue("");
                this.$dateInput$delegate.setValue("");
                this.$viewModel.clearMessages();
                CheckinScreenKt.setFlagState(this.$showDialog$delegate, false);
                return kotlin.Unit.INSTANCE;
        }
    }
}
