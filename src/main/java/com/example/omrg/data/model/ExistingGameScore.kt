/*
 * Holds one game's scores, read from the JSON fields game, score1 and score2, and turns them into
 * a GameScore.
 */
package com.example.omrg.data.model

import com.google.gson.annotations.SerializedName

/**
 * 已存在的局別分數（API 回應格式）
 */
data class ExistingGameScore(
    @SerializedName("game")
    val game: Int,

    @SerializedName("score1")
    val score1: Int,

    @SerializedName("score2")
    val score2: Int
) {
    /**
     * 轉換為內部使用的 GameScore 格式
     */
    fun toGameScore(): GameScore {
        // The server already stores this score, so it is always marked completed.
        return GameScore(
            gameNumber = game,
            entry1Score = score1,
            entry2Score = score2,
            completed = true  // 已存在的分數視為已完成
        )
    }
}
