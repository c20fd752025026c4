/*
 * Sign-up payload of name, phone and password; smsCode defaults to null.
 */
package com.example.omrg.data.model

data class RegisterRequest(
    val name: String,
    val phone: String,
    val password: String,
    val smsCode: String? = null
)
