/*
 * Asks to release a device's match lock, optionally with score data and a reason.
 */
package com.example.omrg.data.model

data class ReleaseLockRequest(
    val matchId: String,
    val deviceId: String,
    val scoreData: ScoreSubmitPayload? = null,
    val reason: String? = null,
)
