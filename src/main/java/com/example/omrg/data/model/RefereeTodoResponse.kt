/*
 * One match entry for a referee: event, sport, two sides, status, optional court.
 */
package com.example.omrg.data.model

data class RefereeTodoResponse(
    val matchId: String,
    val eventId: String,
    val eventName: String,
    val sportCode: String,
    val side1Name: String,
    val side2Name: String,
    val status: String,
    val courtName: String?
)
