/*
 * Converts the event role payload from the API into the app's internal EventRoleInfo. Identifiers
 * and role flags pass through unchanged, and the status text is mapped to EventStatus. Nested role
 * details are converted by their own mappers only when present, so a missing detail stays null.
 * The constructor defaults isCheckin to false and checkinInfo to null.
 */
package com.example.omrg.data.model

/**
 * EventRoleInfoAPI回傳的活動角色資訊
 */
data class EventRoleInfoResponse(
    val eventId: String,
    val eventName: String,
    val sportCode: String,
    val eventStatus: String,  // "ongoing" 或 "ended"
    val isLeader: Boolean,
    val isReferee: Boolean,
    val isCheckin: Boolean = false,  // 是否為簽到人員
    val leaderInfo: LeaderEventInfoResponse?,
    val refereeInfo: RefereeEventInfoResponse?,
    val checkinInfo: CheckinEventInfoResponse? = null  // 簽到角色詳細資訊
) {
    /**
     * 轉換為App內部使用的EventRoleInfo
     */
    fun toEventRoleInfo(): EventRoleInfo {
        // The match ignores case, so "Ended" maps to ENDED; any unrecognised text falls back to
        // ONGOING instead of failing.
        val status = when (eventStatus.lowercase()) {
            "ongoing" -> EventStatus.ONGOING
            "ended" -> EventStatus.ENDED
            else -> EventStatus.ONGOING
        }

        // Each nested info object is converted only when it is non-null.
        return EventRoleInfo(
            eventId = eventId,
            eventName = eventName,
            sportCode = sportCode,
            eventStatus = status,
            isLeader = isLeader,
            isReferee = isReferee,
            isCheckin = isCheckin,
            leaderInfo = leaderInfo?.toLeaderEventInfo(),
            refereeInfo = refereeInfo?.toRefereeEventInfo(),
            checkinInfo = checkinInfo?.toCheckinEventInfo()
        )
    }
}
