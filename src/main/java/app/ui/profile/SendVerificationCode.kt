package app.ui.profile

class SendVerificationCode(
    private val viewModel: ChangePasswordViewModel,
    private val phone: String
) {
    suspend operator fun invoke() {
        // Clears the previous error and marks sending, which disables the send button until the
        // call finishes.
        viewModel.uiState.value = viewModel.uiState.value.copy(isSending = true, error = null)

        viewModel.authRepository.sendSmsCode(phone, "change_password")
            .onSuccess {
                // Success only clears the sending flag and does not touch the countdown.
                viewModel.uiState.value = viewModel.uiState.value.copy(isSending = false)
            }
            .onFailure { e ->
                viewModel.uiState.value = viewModel.uiState.value.copy(isSending = false, error = e.message ?: "验证码发送失败")
            }
    }
}
