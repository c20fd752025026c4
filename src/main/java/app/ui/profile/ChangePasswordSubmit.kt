/*
 * Runs one password change against the repository and mirrors its progress in the view model's
 * uiState. isLoading goes true and error is cleared. On success isSuccess is set; on failure the
 * exception message, or a fixed fallback text, becomes error.
 */
package app.ui.profile

class ChangePasswordSubmit(
    private val viewModel: ChangePasswordViewModel,
    private val code: String,
    private val newPassword: String
) {
    suspend operator fun invoke() {
        viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true, error = null)

        viewModel.authRepository.changePassword(code, newPassword)
            .onSuccess {
                viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false, isSuccess = true)
            }
            .onFailure { e ->
                viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false, error = e.message ?: "密码修改失败")
            }
    }
}
