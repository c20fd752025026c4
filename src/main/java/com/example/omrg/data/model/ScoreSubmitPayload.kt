package com.example.omrg.data.model

/**
 * 提交成绩的 Payload。
 *
 * 字段全部 default null。
 */
data class ScoreSubmitPayload(
    val games: List<GameScore>? = null,
    val periods: List<PeriodScore>? = null,
    val rounds: List<RoundScore>? = null,
    val timings: List<TimingScore>? = null,
    val cardGames: List<CardGameScore>? = null,
    val winnerId: String? = null,
    val finalScore: String? = null,
    /** 复合判分 */
    val complexScore: Any? = null
)
