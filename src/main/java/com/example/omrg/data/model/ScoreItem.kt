/*
 * Holds one match's score row between two named entries; the three result fields default to null.
 */
package com.example.omrg.data.model

data class ScoreItem(
    val matchId: String,
    val scheduleName: String,
    val entry1Name: String,
    val entry2Name: String,
    val finalScore: String? = null,
    val scoreDetail: String? = null,
    val winnerSide: Int? = null
)
