/*
 * Checks a verification code in order (empty, not six characters, non-digit) and returns the first
 * error message, or null when the code is valid.
 */
package data.sync

/**
 * 验证码验证器
 *
 */
object CodeValidator {
    val CODE_PATTERN = Regex("^\\d{6}$")
    
    fun validateCode(code: String): String? {
        return when {
            code.isEmpty() -> "请输入验证码"
            code.length != 6 -> "验证码必须是6位"
            !code.all { it.isDigit() } -> "验证码只能包含数字"
            else -> null
        }
    }
}
