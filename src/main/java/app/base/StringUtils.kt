/*
 * Holds one string helper; under seven characters it masks nothing, and at exactly seven "1234567"
 * becomes "123****4567".
 */
package app.base

object StringUtils {
    /** Masks the middle of a phone number for logs: "13800138001" becomes "138****8001". */
    fun maskPhone(phone: String): String =
        if (phone.length >= 7) phone.take(3) + "****" + phone.takeLast(4) else phone
}
