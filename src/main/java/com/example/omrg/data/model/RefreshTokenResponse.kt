/*
 * Token refresh result; token and message default to null if omitted.
 */
package com.example.omrg.data.model

data class RefreshTokenResponse(
    val success: Boolean,
    val token: String? = null,
    val message: String? = null
)
