/*
 * Checks a phone number in order and returns the first error message. A valid number has 11
 * digits, starts with 1 and has a second digit from 3 to 9.
 */
package data.sync

/**
 * 手机号验证器
 *
 */
object PhoneValidator {
    val PHONE_PATTERN = Regex("^1[3-9]\\d{9}$")
    
    fun validatePhone(phone: String): String? {
        return when {
            phone.isEmpty() -> "请输入手机号"
            phone.length != 11 -> "手机号必须是11位"
            !phone.all { it.isDigit() } -> "手机号只能包含数字"
            !phone.startsWith("1") -> "请输入正确的手机号"
            phone.length >= 2 && (phone[1] < '3' || phone[1] > '9') -> "请输入正确的手机号"
            else -> null
        }
    }
}
