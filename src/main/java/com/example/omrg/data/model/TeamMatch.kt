/*
 * Models a team match between two sides, with schedule, sport, status, lineup state, start time
 * and optional per-match details.
 */
package com.example.omrg.data.model

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor, and each
 * instance gets two fresh default side summaries.
 */
data class TeamMatch(
    val id: String = "",
    val scheduleId: String = "",
    val scheduleName: String? = null,
    val sportCode: String = "",
    val side1: SideSummary = SideSummary(),
    val side2: SideSummary = SideSummary(),
    val status: String = "",
    val lineupStatus: String? = null,
    val startTime: String? = null,
    val details: List<TeamMatchDetailItem>? = null,
    val leaderCloudEnabled: Boolean = false
)
