/*
 * Holds a check-in id with pending, completed and today's match counts.
 */
package com.example.omrg.data.model

data class CheckinEventInfo(
    val checkinId: Int,
    val pendingCheckinCount: Int,
    val completedCheckinCount: Int,
    val todayMatchCount: Int
)
