/*
 * Runs one reset through viewModel.authRepository, first setting loading and clearing any old
 * error, then recording success or the failure message.
 */
package app.ui.auth

internal suspend fun ResetPasswordCoroutine(
    viewModel: ResetPasswordViewModel, 
    phone: String, 
    code: String, 
    newPassword: String
) {
    val state = viewModel.mutableState
    state.value = state.value.copy(
        isLoading = true,
        error = null
    )
    val result = viewModel.authRepository.resetPassword(phone, code, newPassword)
    result.onSuccess {
        state.value = state.value.copy(
            isLoading = false,
            isSuccess = true
        )
    }
    // A failure without a message falls back to fixed text, so error is non-null after every
    // failure.
    result.onFailure {
        state.value = state.value.copy(
            isLoading = false,
            error = it.message ?: "密码重置失败"
        )
    }
}
