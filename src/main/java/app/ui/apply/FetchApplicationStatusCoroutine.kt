/*
 * Asks the referee API for the latest review status and copies the status and message into the UI
 * state only when the response succeeds with a true success flag; any exception leaves the state
 * unchanged.
 */
package app.ui.apply

import kotlinx.coroutines.flow.update

/**
 * 获取最新的审核状态
 */
internal suspend fun RefereeApplyViewModel.fetchApplicationStatus(userPhone: String, inviteCode: String?) {
    try {
        val response = refereeApi.getApplicationStatus(userPhone, inviteCode)
        if (response.isSuccessful && response.body()?.success == true) {
            _uiState.update { it.copy(
                applicationStatus = response.body()?.status,
                rejectReason = response.body()?.message
            ) }
        }
    } catch (_: Exception) { }
}
