/*
 * Pairs a round number with its winner, which is null when none is recorded.
 */
package com.example.omrg.data.model

data class RoundResultData(
    val roundNumber: Int,
    val winner: String?            // 胜方，可为 null
)
