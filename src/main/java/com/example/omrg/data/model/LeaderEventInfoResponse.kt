/*
 * Holds team statistics as received, which toLeaderEventInfo turns into the LeaderEventInfo model.
 */
package com.example.omrg.data.model

// API 响应
data class LeaderEventInfoResponse(
    val teamId: String,
    val teamName: String,
    val athleteCount: Int,
    val projectCount: Int,
    val winCount: Int,
    val lossCount: Int
) {
    fun toLeaderEventInfo(): LeaderEventInfo {
        // Arguments are passed by position, so reordering the four Int fields in either class
        // would silently swap counts.
        return LeaderEventInfo(teamId, teamName, athleteCount, projectCount, winCount, lossCount)
    }
}
