/*
 * Runs one password login and writes its outcome into the view model's login state. It marks the
 * state loading and clears old errors, then calls the repository. On success it saves or erases
 * the remembered credentials and records the login result; on failure it maps the error message to
 * a code and a display message.
 */
package app.ui.auth

import com.example.omrg.data.model.AuthErrorCodes

class LoginAction(
    private val viewModel: LoginViewModel,
    val phone: String,
    val password: String,
    val rememberMe: Boolean
) {
    suspend operator fun invoke() {
        val loginState = viewModel.loginState
        // Error fields are reset before the call so a stale error or register hint never shows
        // beside the new attempt.
        loginState.value = loginState.value.copy(
            isLoading = true,
            error = null,
            errorCode = null,
            shouldSuggestRegister = false
        )
        viewModel.authRepository.loginWithPassword(phone, password)
            .onSuccess { response ->
                val prefs = viewModel.credentialManager.preferences
                // Unchecking remember-me also wipes credentials stored by an earlier login.
                if (rememberMe) {
                    prefs.edit()
                        .putString("saved_phone", phone)
                        .putString("saved_password", password)
                        .putBoolean("has_credentials", true)
                        .apply()
                } else {
                    prefs.edit()
                        .remove("saved_phone")
                        .remove("saved_password")
                        .putBoolean("has_credentials", false)
                        .apply()
                }
                // While the profile still needs completing, isLoggedIn stays false and
                // needCompleteProfile is true instead.
                loginState.value = loginState.value.copy(
                    isLoading = false,
                    isLoggedIn = !response.needCompleteProfile,
                    needCompleteProfile = response.needCompleteProfile,
                    userRole = response.user?.role,
                    userSource = response.userSource
                )
            }
            .onFailure { throwable ->
                val errorCode: String? = when {
                    throwable.message?.contains("审核") == true -> "AUTH_001"
                    throwable.message?.contains("已被拒绝") == true -> "AUTH_002"
                    throwable.message?.contains("未注册") == true -> "AUTH_003"
                    throwable.message?.contains("密码错误") == true -> "AUTH_004"
                    // This branch must come before the next one: a message with both 未设置密码 and 管理员
                    // gives AUTH_007, while one with only 未设置密码 gives AUTH_008.
                    throwable.message?.contains("未设置密码") == true && throwable.message?.contains("管理员") == true -> "AUTH_007"
                    throwable.message?.contains("未设置密码") == true -> "AUTH_008"
                    else -> null
                }
                loginState.value = loginState.value.copy(
                    isLoading = false,
                    error = AuthErrorCodes.getErrorMessage(errorCode, throwable.message ?: "登录失败"),
                    errorCode = errorCode,
                    shouldSuggestRegister = AuthErrorCodes.shouldSuggestRegister(errorCode)
                )
            }
    }
}
