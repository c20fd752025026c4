/*
 * Logs out by erasing the stored token fields and the cached user, then replacing the login state
 * with a fresh logged-out one, so every other field returns to its default.
 */
package app.ui.auth

import kotlinx.coroutines.CoroutineScope

class LogoutAction(
    private val viewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The block EventHandler launches in the view model's scope. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val repository = viewModel.authRepository
        // Drop the stored token, then the cached user info
        repository.tokenManager.prefs.edit()
            .remove("jwt_token")
            .remove("token_expiration")
            .apply()
        repository.userInfoDao.clearUser()
        viewModel.loginState.value = LoginUiState(isLoggedIn = false)
    }
}
