/*
 * Holds login-screen state as flows: login status, observed user info and any remembered phone and
 * password. Construction reads token validity, starts observing the cached user in viewModelScope
 * and loads saved credentials. The login and logout actions later write loginState directly.
 */
package app.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.cache.SessionPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 登录界面视图模型
 */
class LoginViewModel(
    val authRepository: AuthRepository,
    val credentialManager: SessionPreferences
) : ViewModel() {

    val loginState = MutableStateFlow(LoginUiState())
    val loginUiState: StateFlow<LoginUiState> = loginState.asStateFlow()

    val userState = MutableStateFlow(UserUiState())
    val userUiState: StateFlow<UserUiState> = userState.asStateFlow()

    // Saved credentials
    private val mutableSavedCredentials = MutableStateFlow<Pair<String, String>?>(null)
    val savedCredentials: StateFlow<Pair<String, String>?> = mutableSavedCredentials.asStateFlow()

    init {
        // A still-valid stored token marks the user logged in before any login call.
        loginState.value = loginState.value.copy(isLoggedIn = authRepository.tokenManager.isTokenValid())
        // Collection suspends for the flow's lifetime and stops when the view model is cleared.
        viewModelScope.launch { ObserveUserAction(this@LoginViewModel).invoke() }
        loadSavedCredentials()
    }

    private fun loadSavedCredentials() {
        val prefs = credentialManager.preferences
        if (prefs.getBoolean("has_credentials", false)) {
            var credentials: Pair<String, String>? = null
            if (prefs.getBoolean("has_credentials", false)) {
                val phone = prefs.getString("saved_phone", null)
                val password = prefs.getString("saved_password", null)
                // If either saved value is missing, savedCredentials stays null even though
                // has_credentials is true.
                if (phone != null && password != null) {
                    credentials = Pair(phone, password)
                }
            }
            mutableSavedCredentials.value = credentials
        }
    }
}
