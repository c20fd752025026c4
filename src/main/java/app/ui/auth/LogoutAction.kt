package app.ui.auth

import androidx.datastore.preferences.core.edit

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
        repository.userPreferences.dataStore.edit { it.clear() }
        viewModel.loginState.value = LoginUiState(isLoggedIn = false)
    }
}
