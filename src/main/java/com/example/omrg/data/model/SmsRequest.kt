/*
 * Carries a phone number and a type; both captcha fields default to null.
 */
package com.example.omrg.data.model

data class SmsRequest(
    val phone: String,
    val type: String,
    val captchaId: String? = null,
    val captchaCode: String? = null
)
