/*
 * Carries a sync token, with an optional desktop event id and expiry.
 */
package com.example.omrg.data.model

data class SyncTokenResponse(
    val token: String,
    val desktopEventId: String? = null,
    val expiresIn: Int? = null
)
