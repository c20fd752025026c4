/*
 * Request body pairing an event identifier with a password to verify.
 */
package com.example.omrg.data.api

data class VerifyPasswordRequest(
    val eventId: String,
    val password: String
)
