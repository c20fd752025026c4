package app.ui.profile

class SendChangePhoneCode(
    private val viewModel: ProfileViewModel,
    private val phone: String
) {
    suspend operator fun invoke() {
        viewModel.uiState.value = viewModel.uiState.value.copy(isSending = true, error = null)

        viewModel.authRepository.sendSmsCode(phone, "change_phone")
            .onSuccess {
                viewModel.uiState.value = viewModel.uiState.value.copy(isSending = false)
            }
            .onFailure { e ->
                viewModel.uiState.value = viewModel.uiState.value.copy(isSending = false, error = e.message ?: "验证码发送失败")
            }
    }
}
