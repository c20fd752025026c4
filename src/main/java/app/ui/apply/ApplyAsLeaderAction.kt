/*
 * Submits a leader application for the selected event and team through the view model's leaderApi,
 * writing loading, error and step changes into the shared _uiState. On success it reloads the view
 * model, moves to the SUCCESS step with status "pending", then launches a separate coroutine in
 * viewModelScope to fetch the actual status without making run wait for it.
 */
package app.ui.apply

import androidx.lifecycle.viewModelScope
import com.example.omrg.data.model.EventForLeaderApply
import com.example.omrg.data.model.LeaderApplyRequest
import com.example.omrg.data.model.TeamForApply
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 提交申请
 */
class ApplyAsLeaderAction(
    private val viewModel: LeaderApplyViewModel,
    private val selectedEvent: EventForLeaderApply,
    private val selectedTeam: TeamForApply,
    private val userName: String,
    private val userPhone: String
) {
    suspend fun run() {
        // Clears any earlier error so a stale message is not shown while the request is in flight.
        viewModel._uiState.update { it.copy(isLoading = true, error = null) }

        try {
            // The event password from UI state is sent only when the event requires one; otherwise
            // the field is null.
            val request = LeaderApplyRequest(
                eventId = selectedEvent.id,
                teamId = selectedTeam.id,
                name = userName,
                phone = userPhone,
                password = if (selectedEvent.requirePassword) viewModel._uiState.value.eventPassword else null
            )

            val response = viewModel.leaderApi.applyAsLeader(request)
            // Success needs both an HTTP 2xx and a body whose success is true; a 2xx with success
            // false or no body goes to the error branch.
            if (response.isSuccessful && response.body()?.success == true) {
                viewModel.reload()
                viewModel._uiState.update { it.copy(isLoading = false, step = LeaderApplyStep.SUCCESS, applicationStatus = "pending") }
                // 后台查询申请状态，失败时忽略
                viewModel.viewModelScope.launch {
                    // Any exception in this status query is dropped, so the state keeps the
                    // "pending" status already set.
                    try {
                        val statusResponse = viewModel.leaderApi.getApplicationStatus(userPhone, selectedEvent.id, selectedTeam.id)
                        if (statusResponse.isSuccessful && statusResponse.body()?.success == true) {
                            val body = statusResponse.body()
                            // Status and reject reason come from the body's status and message
                            // fields.
                            viewModel._uiState.update { it.copy(
                                applicationStatus = body?.status,
                                rejectReason = body?.message
                            ) }
                        }
                    } catch (_: Exception) {}
                }
            } else {
                viewModel._uiState.update { it.copy(isLoading = false, error = response.body()?.message ?: "申请失败") }
            }
        } catch (e: Exception) {
            viewModel._uiState.update { it.copy(isLoading = false, error = e.message ?: "申请失败") }
        }
    }
}
