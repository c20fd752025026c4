/*
 * Submits a leader application: it reads the selected event and team from uiState and, only when
 * both are set, launches ApplyAsLeaderAction in viewModelScope with the name and phone given;
 * otherwise it does nothing.
 */
package app.ui.apply

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** 提交报名回调 Lambda */
internal class SubmitApplyCallback(
    private val receiver: Any,
) : Function2<String, String, Unit> {
    override fun invoke(userName: String, userPhone: String) {
        val viewModel = (receiver as LeaderApplyViewModel)
        val ev = viewModel.uiState.value.selectedEvent
        val tm = viewModel.uiState.value.selectedTeam
        if (ev != null && tm != null) {
            viewModel.viewModelScope.launch {
                ApplyAsLeaderAction(
                    viewModel,
                    ev, tm, userName, userPhone
                ).run()
            }
        }
    }
}
