/*
 * Summarizes one team in an event with its athlete, project and result counts.
 */
package com.example.omrg.data.model

data class LeaderTeamInfo(
    val eventId: String,
    val eventName: String,
    val sportCode: String,
    val teamId: String,
    val teamName: String,
    val athleteCount: Int,
    val projectCount: Int,
    val winCount: Int,
    val lossCount: Int
) {
    /**
     * First character of teamName, or "?" when the name is empty.
     */
    val initial: String
        get() = teamName.firstOrNull()?.toString() ?: "?"
}
