/*
 * Carries a referee's total and completed match counts as plain integers.
 */
package com.example.omrg.data.model

data class RefereeStatsResponse(
    val totalMatches: Int,
    val completedMatches: Int
)
