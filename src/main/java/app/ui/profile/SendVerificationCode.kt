/*
 * Requests an SMS code for the given phone with the purpose "change_password" and tracks it in
 * uiState through isSending, which the form's send button checks. It can also be called as a
 * suspend function taking a CoroutineScope, whose argument is ignored. Success only clears
 * isSending; on failure the exception message, or a fallback text, becomes error.
 */
package app.ui.profile

import kotlinx.coroutines.CoroutineScope

class SendVerificationCode(
    private val viewModel: ChangePasswordViewModel,
    private val phone: String
) : suspend (CoroutineScope) -> Unit {
    /** The block EventHandler launches in the view model's scope. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.uiState.value = viewModel.uiState.value.copy(isSending = true, error = null)

        viewModel.authRepository.sendSmsCode(phone, "change_password")
            .onSuccess {
                viewModel.uiState.value = viewModel.uiState.value.copy(isSending = false)
            }
            .onFailure { e ->
                viewModel.uiState.value = viewModel.uiState.value.copy(isSending = false, error = e.message ?: "验证码发送失败")
            }
    }
}
