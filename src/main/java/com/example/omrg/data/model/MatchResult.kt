/*
 * Holds one match's outcome as an immutable record of its schedule placement, both entry names,
 * status and optional score, winner, walkover and venue details.
 */
package com.example.omrg.data.model

/**
 * Only scheduleName, entry names and status lack defaults, so callers must supply them. Equality
 * and copy cover every property.
 */
data class MatchResult(

    val scheduleName: String,

    val category: String? = null,
    val scheduleFormat: String? = null,

    val gamesPerMatch: Int? = null,
    val periodsCount: Int? = null,
    val sportCode: String? = null,

    val roundNumber: Int? = null,
    val matchNumber: Int? = null,
    val groupCode: String? = null,

    val entry1Name: String,
    val entry2Name: String,
    val winnerSide: Int? = null,

    val finalScore: String? = null,
    val scoreDetail: String? = null,

    val status: String,
    val isWalkover: Boolean? = null,
    val venueName: String? = null,
    val tableNumber: String? = null
)
