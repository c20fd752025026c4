package com.example.omrg.data.model

/**
 * Team match detail item for team matches
 */
data class TeamMatchDetailItem(
    val id: String? = null,
    val sequenceNumber: Int = 0,
    val matchType: String? = null,
    val playerCount: Int = 0,
    val entry1PlayerIds: List<String>? = null,
    val entry2PlayerIds: List<String>? = null,
    val entry1PlayerNames: String? = null,
    val entry2PlayerNames: String? = null,
    val status: String = "",
    val winnerSide: Int? = null,
    val finalScore: String? = null
)
