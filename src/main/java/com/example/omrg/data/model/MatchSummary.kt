/*
 * Holds one match's summary as an immutable value, pairing two SideSummary entries with schedule,
 * round, venue and result details.
 */
package com.example.omrg.data.model

data class MatchSummary(
    val id: String = "",
    val scheduleId: String = "",
    val scheduleName: String? = null,
    val sportCode: String = "",
    val category: String? = null,
    val participantType: String = "",
    val roundNumber: Int = 0,
    val matchNumber: Int = 0,
    val side1: SideSummary = SideSummary(),
    val side2: SideSummary = SideSummary(),
    val status: String = "",
    val courtName: String? = null,
    val tableNumber: Int? = null,
    val startTime: String? = null,
    val winnerId: String? = null,
    val finalScore: String? = null,
    val eventId: String? = null,
    val eventName: String? = null
)
