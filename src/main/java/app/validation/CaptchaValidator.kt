package app.validation

/**
 * 图形验证码规则：4 到 6 位字母或数字
 */
object CaptchaValidator {
    val CAPTCHA_PATTERN = Regex("^[A-Za-z0-9]{4,6}$")
}
