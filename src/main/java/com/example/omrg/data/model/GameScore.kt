package com.example.omrg.data.model

/**
 * 分局計分資料
 */
data class GameScore(
    val gameNumber: Int = 0,        // 局數
    val entry1Score: Int = 0,       // 報名1 該局得分
    val entry2Score: Int = 0,       // 報名2 該局得分
    val completed: Boolean = false  // 是否已完成計分
)
