/*
 * Carries one event's leader, team and event fields. Athlete and project counts default to zero,
 * and the event status defaults to ongoing.
 */
package com.example.omrg.data.model

/**
 * 赛事领队信息数据类
 */
data class EventLeaderInfo(
    val eventId: String,
    val eventName: String,
    val sportCode: String,
    val leaderId: String,
    val leaderName: String,
    val teamId: String,
    val teamName: String,
    val status: String,
    val athleteCount: Int = 0,
    val projectCount: Int = 0,
    val eventStatus: String = "ongoing"
) {
    /**
     * 检查该赛事是否仍在进行中
     */
    fun isEventOngoing(): Boolean {
        // This is an exact, case-sensitive match, so the default status counts as ongoing.
        return eventStatus == "ongoing"
    }
}
