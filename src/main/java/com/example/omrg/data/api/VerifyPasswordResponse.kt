/*
 * Result of a password check: a success flag and an optional message.
 */
package com.example.omrg.data.api

data class VerifyPasswordResponse(
    val success: Boolean,
    val message: String? = null
)
