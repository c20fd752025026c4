package com.example.omrg.data.model

/**
 * Model representing live match data.
 */
data class LiveMatchData(
    val matchId: String,
    val eventId: String,
    val eventName: String,
    val sportCode: String,
    val side1Name: String,
    val side2Name: String,
    val currentScore: SportScore?,
    val status: String,
    val courtName: String?,
    val startTime: Long?
)
