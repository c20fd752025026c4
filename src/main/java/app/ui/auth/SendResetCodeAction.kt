/*
 * Requests a reset-password SMS code for one phone and reflects the send in the view model's
 * state. First isSending is set and any old error is cleared. Then, on success only isSending
 * drops; on failure the failure's message, or a fixed fallback, is stored as the error.
 */
package app.ui.auth

class SendResetCodeAction(
    private val viewModel: ResetPasswordViewModel,
    val phone: String
) {
    suspend operator fun invoke() {
        val state = viewModel.mutableState
        state.value = state.value.copy(isSending = true, error = null)
        viewModel.authRepository.sendSmsCode(phone, "reset_password")
            .onSuccess {
                state.value = state.value.copy(isSending = false)
            }
            .onFailure { throwable ->
                state.value = state.value.copy(isSending = false, error = throwable.message ?: "验证码发送失败")
            }
    }
}
