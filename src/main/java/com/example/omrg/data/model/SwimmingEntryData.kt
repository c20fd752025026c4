/*
 * Holds one swimming entry's name, finishing time in milliseconds and rank.
 */
package com.example.omrg.data.model

data class SwimmingEntryData(
    val entryId: String,
    val name: String,
    val timeMs: Long,   // ミリ秒
    val rank: Int
)
