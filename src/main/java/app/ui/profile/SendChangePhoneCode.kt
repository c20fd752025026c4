package app.ui.profile

import kotlinx.coroutines.CoroutineScope

class SendChangePhoneCode(
    private val viewModel: ChangePhoneViewModel,
    private val phone: String
) : suspend (CoroutineScope) -> Unit {
    /** The block EventHandler launches in the view model's scope. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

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
