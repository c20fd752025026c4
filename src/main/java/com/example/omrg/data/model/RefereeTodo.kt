/*
 * Holds one referee to-do item: match and event IDs, side names, status, an optional current score
 * and an optional court.
 */
package com.example.omrg.data.model

data class RefereeTodo(
    val matchId: String,
    val eventId: String,
    val eventName: String,
    val sportCode: String,
    val side1Name: String,
    val side2Name: String,
    val status: String,
    val currentScore: SportScore?,
    val courtName: String?
)
