package app.ui.apply

import kotlinx.coroutines.flow.update

/**
 * 观察用户认证状态
 */
suspend fun LeaderApplyViewModel.observeLeaderAuth() {
    // This suspends for as long as the flow emits, so callers must run it in its own coroutine.
    authRepository.observeUserInfo().collect { info -> _uiState.update { it.copy(userName = info?.name, userPhone = info?.phone) } }
}
