/*
 * Carries a score update for one match: non-null final score, with nullable winning side and
 * status.
 */
package com.example.omrg.data.model

data class TeamDetailScorePayload(
    val winnerSide: Int? = null,
    val finalScore: String = "",
    val status: String? = null
)
