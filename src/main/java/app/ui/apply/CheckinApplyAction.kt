/*
 * Submits a check-in application through checkinRepository, moving the view model's _status from
 * SubmittingState to a success or error state and then calling the matching callback.
 */
package app.ui.apply

import com.example.omrg.data.api.EventForCheckinApply

/**
 * 提交签到申请
 */
class CheckinApplyAction(
    private val viewModel: CheckinViewModel,
    private val selectedEvent: EventForCheckinApply,
    private val name: String,
    private val phone: String,
    private val password: String?,
    private val onSuccess: (String) -> Unit,
    private val onError: (String) -> Unit
) {
    suspend fun run() {
        viewModel._status.value = SubmittingState

        val result = viewModel.checkinRepository.applyCheckin(
            selectedEvent.id,
            name,
            phone,
            password,
            null
        )

        result.onSuccess { data ->
            viewModel._status.value = ApplyState.Success
            // The callback gets the event name from the result, or the selected event's own name
            // when that is null.
            onSuccess(data.eventName ?: selectedEvent.name)
        }.onFailure { error ->
            viewModel._status.value = ApplyErrorState(error.message ?: "申请失败")
            // The status and the callback both fall back to "申请失败" when the failure has no
            // message.
            onError(error.message ?: "申请失败")
        }
    }
}
