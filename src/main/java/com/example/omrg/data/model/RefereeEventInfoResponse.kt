/*
 * Holds a referee's today-match and pending-score counts and converts them into a
 * RefereeEventInfo.
 */
package com.example.omrg.data.model

/**
 * 同事件裁判信息响应
 */
data class RefereeEventInfoResponse(
    val refereeId: String,

    val todayMatchCount: Int,

    val pendingScoreCount: Int
) {
    /**
     * Copies each field across unchanged, with no validation or defaults.
     */
    fun toRefereeEventInfo(): RefereeEventInfo {
        return RefereeEventInfo(
            refereeId = refereeId,
            todayMatchCount = todayMatchCount,
            pendingScoreCount = pendingScoreCount
        )
    }
}
