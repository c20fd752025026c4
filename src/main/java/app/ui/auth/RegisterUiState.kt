/*
 * Holds one immutable snapshot of the registration screen; the defaults describe an idle form with
 * no errors.
 */
package app.ui.auth

data class RegisterUiState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val error: String? = null,
    val captchaState: CaptchaState = CaptchaState(),
    val smsCountdown: Int = 0,
    val isSendingSms: Boolean = false,
    val smsError: String? = null,
    val validationErrors: List<String> = emptyList(),
)
