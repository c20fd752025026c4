/*
 * Plain JUnit tests of the phone and code validators and the date normaliser, with no Android
 * runtime. The validators return null for valid input and otherwise the message for the first rule
 * broken: empty, then length, then digits only, then the phone's leading digits.
 */
package data.sync

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ValidatorsAndDatesTest {

    @Test
    fun phoneValidation() {
        assertNull(PhoneValidator.validatePhone("13800138000"))
        assertEquals("请输入手机号", PhoneValidator.validatePhone(""))
        assertEquals("手机号必须是11位", PhoneValidator.validatePhone("1380013800"))
        // This input has 11 characters, so it passes the length rule and fails on the digit rule.
        assertEquals("手机号只能包含数字", PhoneValidator.validatePhone("1380013800a"))
        // Eleven digits are still refused when the leading digits are wrong, whether it is the
        // first or the second.
        assertEquals("请输入正确的手机号", PhoneValidator.validatePhone("23800138000"))
        assertEquals("请输入正确的手机号", PhoneValidator.validatePhone("12800138000"))
    }

    @Test
    fun codeValidation() {
        assertNull(CodeValidator.validateCode("123456"))
        assertEquals("请输入验证码", CodeValidator.validateCode(""))
        assertEquals("验证码必须是6位", CodeValidator.validateCode("12345"))
        assertEquals("验证码只能包含数字", CodeValidator.validateCode("12345a"))
    }

    @Test
    fun dateAndTimeNormalisation() {
        assertEquals("2024.05.06", DateNormalizer.normalizeDate("2024-05-06 10:00:00"))
        assertEquals("2024.05.06", DateNormalizer.normalizeDate("2024-05-06"))
        // Blank input gives null instead of a formatted date.
        assertNull(DateNormalizer.normalizeDate(" "))
        assertEquals("10:00", DateNormalizer.normalizeTime("2024-05-06 10:00:00"))
        assertEquals("09:30", DateNormalizer.normalizeTime("09:30"))
        // no pattern parses a date with minutes only: the time part is taken, not the date's head
        assertEquals("10:00", DateNormalizer.normalizeTime("2024-05-06 10:00"))
    }
}
