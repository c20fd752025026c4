package checkin;

/**
 * Kind 0 submits the dialog, and every other kind cancels it and resets its fields.
 */
public final class SubmitAction implements u1.a_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ androidx.compose.runtime.MutableState $note$delegate;
    public final /* synthetic */ androidx.compose.runtime.MutableState $showDialog$delegate;
    public final /* synthetic */ androidx.compose.runtime.MutableState $text$delegate;
    public final /* synthetic */ CheckinViewModel $viewModel;

    public SubmitAction(CheckinViewModel checkinViewModel, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, int i) {
        this.kind = i;
        this.$viewModel = checkinViewModel;
        this.$text$delegate = mutableState;
        this.$note$delegate = mutableState2;
        this.$showDialog$delegate = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The entered text becomes an Integer that may be null and is passed into
                // errorMessageState.
                Integer parsedValue = C1.p_2.Y((String) this.$text$delegate.getValue());
                CheckinViewModel checkinViewModel = this.$viewModel;
                checkinViewModel.errorMessageState.j(parsedValue);
                checkinViewModel.refresh();
                String str = (String) this.$note$delegate.getValue();
                // When C1.i_2.j0 accepts the note, null is sent in place of the text.
                if (C1.i_2.j0(str)) {
                    str = null;
                }
                checkinViewModel.successMessageState.j(str);
                // refresh runs once after each of the two message updates.
                checkinViewModel.refresh();
                // The dialog closes last, after both updates have been sent.
                this.$showDialog$delegate.setValue(Boolean.FALSE);
                return h1.q_2.a;
            default:
                // Both fields are emptied so the dialog opens blank the next time.
                this.$text$delegate.setValue("");
                this.$note$delegate.setValue("");
                this.$viewModel.clearMessages();
                CheckinScreenKt.setFlagState(this.$showDialog$delegate, false);
                return h1.q_2.a;
        }
    }
}
