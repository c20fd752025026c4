package com.example.omrg.data.model

/**
 * Lineup position with a list of player IDs for that position.
 *
 * @param sequenceNumber The position sequence
 * @param playerIds List of player IDs for this position
 */
data class LineupPosition(
    val sequenceNumber: Int = 0,
    val playerIds: List<String> = emptyList()
)
