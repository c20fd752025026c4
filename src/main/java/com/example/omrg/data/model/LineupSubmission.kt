package com.example.omrg.data.model

/**
 * Lineup submission containing the team lineup and side.
 *
 * @param positions List of lineup positions
 * @param side Identifies which team
 */
data class LineupSubmission(
    val positions: List<LineupPosition> = emptyList(),
    val side: String? = null
)
