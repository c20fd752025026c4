/*
 * Click action for one event in the check-in apply list. It records the event as the view model's
 * selected event, then opens exactly one dialog, either the password dialog or the apply dialog,
 * based on the event's password flag.
 */
package app.ui.apply;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.example.omrg.data.api.EventForCheckinApply;

public final class SelectEventAction implements Function0<Unit> {

    public final CheckinViewModel viewModel;
    public final EventForCheckinApply event;
    /**
     * Both are dialog flags; this action only ever sets one of them to true and never clears
     * either.
     */
    public final MutableState passwordDialogVisible;
    public final MutableState applyDialogVisible;

    public SelectEventAction(CheckinViewModel viewModel, EventForCheckinApply event, MutableState passwordDialogVisible, MutableState applyDialogVisible) {
        this.viewModel = viewModel;
        this.event = event;
        this.passwordDialogVisible = passwordDialogVisible;
        this.applyDialogVisible = applyDialogVisible;
    }

    @Override
    public final Unit invoke() {
        CheckinViewModel viewModel = this.viewModel;
        EventForCheckinApply event = this.event;
        MutableStateFlow selectedEvent = viewModel.getSelectedEvent();
        // The selection is written before either flag flips.
        selectedEvent.setValue(event);
        // Password-protected events ask for the password first
        if (event.getRequirePassword()) {
            passwordDialogVisible.setValue(Boolean.TRUE);
        } else {
            applyDialogVisible.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
