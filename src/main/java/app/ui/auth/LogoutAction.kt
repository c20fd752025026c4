package app.ui.auth

class LogoutAction(
    private val viewModel: LoginViewModel
) {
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
