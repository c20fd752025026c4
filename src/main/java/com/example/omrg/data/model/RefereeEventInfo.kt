/*
 * Holds a referee id with counts of today's matches and of pending scores.
 */
package com.example.omrg.data.model

data class RefereeEventInfo(
    val refereeId: String,
    val todayMatchCount: Int,
    val pendingScoreCount: Int
)
