/*
 * Submits a referee application built from the form values and the selected event, and sets
 * isLoading and error in the UI state along the way. On success it clears the cached form, moves
 * to the SUCCESS step with status "pending", and refreshes the real status in separate coroutines.
 * Otherwise the server message, or a fallback text, becomes the error.
 */
package app.ui.apply

import androidx.lifecycle.viewModelScope
import com.example.omrg.data.model.RefereeApplyRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Continuation for submitting referee application
 */
internal suspend fun RefereeApplyViewModel.submitRefereeApplication(userName: String, userPhone: String, inviteCode: String?) {
    _uiState.update { it.copy(isLoading = true, error = null) }
    try {
        // A null or empty invite code is sent as null; eventId is null when no event is selected.
        val request = RefereeApplyRequest(
            name = userName,
            phone = userPhone,
            inviteCode = inviteCode.takeIf { !it.isNullOrEmpty() },
            eventId = _uiState.value.selectedEvent?.id
        )
        val response = refereeApi.applyAsReferee(request)
        if (response.isSuccessful && response.body()?.success == true) {
            // 申请成功，刷新审核状态
            viewModelScope.launch { clearApplyForm() }
            // Setting "pending" at once gives the success step a status before the asynchronous
            // fetch replaces it.
            _uiState.update { it.copy(isLoading = false, step = RefereeApplyStep.SUCCESS, applicationStatus = "pending") }
            viewModelScope.launch { fetchApplicationStatus(userPhone, inviteCode.takeIf { !it.isNullOrEmpty() }) }
        } else {
            val errorMsg = response.body()?.message ?: "\u7533\u8bf7\u5931\u8d25"
            _uiState.update { it.copy(isLoading = false, error = errorMsg) }
        }
    } catch (e: Exception) {
        _uiState.update { it.copy(isLoading = false, error = e.message ?: "\u7533\u8bf7\u5931\u8d25") }
    }
}
