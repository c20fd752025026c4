/*
 * Pairs a success flag with an optional list of standing rows.
 */
package com.example.omrg.data.model

/**
 * The standings list defaults to null, so callers must handle its absence.
 */
data class StandingsResponse(
    val success: Boolean,
    val standings: List<StandingItem>? = null
)
