/*
 * Pairs a phone number with a code; neither field may be null.
 */
package com.example.omrg.data.model

data class SmsVerifyRequest(
    val phone: String,
    val code: String
)
