package app.ui.auth

// 验证码相关状态
data class CaptchaState(
    val captchaId: String = "",
    val imageBase64: String = "",
    val isLoading: Boolean = false,
    val error: String? = null,
)
