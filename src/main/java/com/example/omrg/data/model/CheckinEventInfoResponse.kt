/*
 * Mirrors CheckinEventInfo field for field and converts itself into that model.
 */
package com.example.omrg.data.model

data class CheckinEventInfoResponse(
    val checkinId: Int,
    val pendingCheckinCount: Int,
    val completedCheckinCount: Int,
    val todayMatchCount: Int
) {
    /**
     * Copies each of the four fields by name, with no checks or changes.
     */
    fun toCheckinEventInfo(): CheckinEventInfo = CheckinEventInfo(
        checkinId = checkinId,
        pendingCheckinCount = pendingCheckinCount,
        completedCheckinCount = completedCheckinCount,
        todayMatchCount = todayMatchCount
    )
}
