package app.ui.auth

/**
 * This is the snapshot the register screen reads. smsError overrides the screen's default SMS
 * message.
 */
internal data class RegisterUiState(
    val isLoading: Boolean,
    val isSuccess: Boolean,
    val error: String?,
    val captchaState: CaptchaState,
    val smsCountdown: Int,
    val isSendingSms: Boolean,
    val smsError: String?,
)
