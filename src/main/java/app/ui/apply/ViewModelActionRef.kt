/*
 * Wraps a view model and a numeric kind in a no-argument callback, so one class can serve several
 * button actions. Invoking it casts vm to the type its kind expects. It then checks and launches
 * event password verification, resets the leader or referee apply flow to its event step, or
 * forwards to ViewModelHost.onAction. A vm of the wrong type for its kind throws
 * ClassCastException only when the callback runs.
 */
package app.ui.apply

import androidx.lifecycle.viewModelScope
import app.ui.host.ViewModelHost
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ViewModelActionRef(private val kind: Int, private val vm: Any) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = vm as LeaderApplyViewModel
                // With no selected event the action does nothing, not even set an error.
                val event = viewModel.uiState.value.selectedEvent ?: return
                val password = viewModel.uiState.value.eventPassword
                // A blank password, empty or only whitespace, sets a fixed passwordError instead
                // of starting verification.
                if (password.isBlank()) {
                    viewModel._uiState.update {
                        it.copy(passwordError = "请输入赛事密码")
                    }
                } else {
                    // verifyEventPassword runs in viewModelScope, so it is cancelled if the view
                    // model is cleared.
                    viewModel.viewModelScope.launch {
                        viewModel.verifyEventPassword(event, password)
                    }
                }
            }
            1 -> {
                val viewModel = vm as LeaderApplyViewModel
                // Clears both selections, the password and both errors and returns to the EVENT
                // step, so the leader apply starts over.
                viewModel._uiState.update {
                    it.copy(
                        selectedEvent = null,
                        selectedTeam = null,
                        step = LeaderApplyStep.EVENT,
                        eventPassword = "",
                        passwordError = null,
                        error = null,
                    )
                }
            }
            2 -> {
                val viewModel = vm as RefereeApplyViewModel
                // Does the same for the referee flow and also clears isSuccess.
                viewModel._uiState.update {
                    it.copy(
                        step = RefereeApplyStep.EVENT_SELECT,
                        selectedEvent = null,
                        isSuccess = false,
                        error = null,
                    )
                }
            }
            3 -> {
                val viewModel = vm as ViewModelHost
                viewModel.onAction()
            }
            else -> {
                val viewModel = vm as ViewModelHost
                viewModel.onAction()
            }
        }
    }
}
