package com.example.omrg.data.model

/**
 * Every field has a default, so RoundScore() means round 0, no winner.
 */
data class RoundScore(
    val roundNumber: Int = 0,        // 小局序号
    val winner: String? = null,       // 胜方，可为 null
    val duration: Int? = null,        // 小局时长
    val hasFoul: Boolean = false      // 是否有犯规
)
