package app.ui.apply;

import androidx.compose.runtime.MutableState;

import com.example.omrg.data.api.EventForCheckinApply;

/**
 * Click action for one event row. It records the event as selected, then opens the password dialog
 * or the apply dialog.
 */
public final class SelectEventAction implements u1.a_2 {

    public final CheckinApplyViewModel viewModel;
    public final EventForCheckinApply event;
    public final MutableState passwordDialogVisible;
    public final MutableState applyDialogVisible;

    public SelectEventAction(CheckinApplyViewModel viewModel, EventForCheckinApply event, MutableState passwordDialogVisible, MutableState applyDialogVisible) {
        this.viewModel = viewModel;
        this.event = event;
        this.passwordDialogVisible = passwordDialogVisible;
        this.applyDialogVisible = applyDialogVisible;
    }

    @Override
    public final Object invoke() {
        CheckinApplyViewModel viewModel = this.viewModel;
        EventForCheckinApply event = this.event;
        H1.Z selectedEvent = viewModel.selectedEvent;
        // The selection is written before either dialog is made visible.
        selectedEvent.k(null, event);
        // Password-protected events ask for the password first
        if (event.getRequirePassword()) {
            passwordDialogVisible.setValue(Boolean.TRUE);
        } else {
            CheckinApplyScreenKt.setDialogVisible(applyDialogVisible, true);
        }
        return h1.q_2.a;
    }
}
