/*
 * Holds the result of one numbered match within a team match, with player names, winning side and
 * final score left null when absent.
 */
package com.example.omrg.data.model

data class TeamDetailResult(
    val matchId: String,
    val sequenceNumber: Int,
    val entry1PlayerNames: String? = null,
    val entry2PlayerNames: String? = null,
    val winnerSide: Int? = null,
    val finalScore: String? = null
)
