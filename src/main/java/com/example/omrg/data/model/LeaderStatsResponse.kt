/*
 * Carries a team's match totals as non-null name, matches, wins and losses.
 */
package com.example.omrg.data.model

data class LeaderStatsResponse(
    val teamName: String,
    val totalMatches: Int,
    val wins: Int,
    val losses: Int
)
