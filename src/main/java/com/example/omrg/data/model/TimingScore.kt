package com.example.omrg.data.model

/**
 * Timing score for an entry
 */
data class TimingScore(
    val entryId: String = "",
    val lane: Int? = null,
    val timeMs: Long = 0L,
    val timeFormatted: String = "",
    val status: String = "",
    val reactionTime: Double? = null,
    val splits: List<Long>? = null
)
