package com.example.omrg.data.model

/**
 * 球場歷程統計資料
 */
sealed class HistoricalStatistics {
    /**
     * 隊長角色統計
     */
    data class LeaderStats(
        val teamName: String,
        val totalMatches: Int,
        val wins: Int,
        val losses: Int
    ) : HistoricalStatistics()

    /**
     * 裁判角色統計
     */
    data class RefereeStats(
        val totalMatches: Int,
        val completedMatches: Int
    ) : HistoricalStatistics()

    /**
     * 同時擔任隊長和裁判時的統計
     */
    data class BothStats(
        val leaderStats: LeaderStats,
        val refereeStats: RefereeStats
    ) : HistoricalStatistics()
}
