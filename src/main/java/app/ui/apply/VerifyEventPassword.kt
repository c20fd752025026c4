/*
 * Checks an event password through leaderApi and, when it is accepted, moves the leader apply flow
 * to team selection. Before the call, verifyingPassword is set and any earlier passwordError is
 * cleared. Every outcome then clears verifyingPassword.
 */
package app.ui.apply

import com.example.omrg.data.api.VerifyPasswordRequest
import com.example.omrg.data.model.EventForLeaderApply
import kotlinx.coroutines.flow.update

/**
 * 验证赛事密码
 */
suspend fun LeaderApplyViewModel.verifyEventPassword(event: EventForLeaderApply, password: String) {
    _uiState.update { it.copy(verifyingPassword = true, passwordError = null) }
    try {
        val response = leaderApi.verifyEventPassword(
            VerifyPasswordRequest(eventId = event.id, password = password)
        )
        // Both conditions are required: an HTTP 200 whose body has success false, or a null body,
        // goes to the else branch.
        if (response.isSuccessful && response.body()?.success == true) {
            _uiState.update { 
                it.copy(
                    verifyingPassword = false,
                    step = LeaderApplyStep.TEAM
                )
            }
            // 直接进入队伍选择
            loadTeams(event.id)
        } else {
            // A null body or a null message falls back to the default text.
            val errorMsg = response.body()?.message ?: "密码错误"
            _uiState.update { 
                it.copy(
                    verifyingPassword = false,
                    passwordError = errorMsg
                )
            }
        }
    } catch (e: Exception) {
        // Exceptions are reported in passwordError, not in the general error field, so the
        // password form shows them.
        _uiState.update { 
            it.copy(
                verifyingPassword = false,
                passwordError = e.message ?: "验证失败"
            )
        }
    }
}
