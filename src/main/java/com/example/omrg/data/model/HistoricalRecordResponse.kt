/*
 * Converts a raw history-record payload, whose role arrives as a string, into the typed
 * HistoricalRecord model. toHistoricalRecord first maps the role string to a HistoricalRole, then
 * requires the nullable stats block or blocks that role needs and builds the matching
 * HistoricalStatistics variant, and finally copies the event fields across unchanged. A missing
 * required stats block throws IllegalArgumentException rather than yielding a partial record.
 */
package com.example.omrg.data.model

/** 历史战绩响应数据类（API返回） */
data class HistoricalRecordResponse(
    val eventId: String,
    val eventName: String,
    val sportCode: String,  // 项目代码
    val eventStartDate: String,
    val eventEndDate: String,
    val role: String,  // 原始字符串：'leader' | 'referee' | 'both'
    val leaderStats: LeaderStatsResponse?,  // 可能为 null
    val refereeStats: RefereeStatsResponse?  // 可能为 null
) {
    /** 转换为业务模型 */
    fun toHistoricalRecord(): HistoricalRecord {
        // Matching ignores case, so "Leader" or "BOTH" map as expected; any other string, such as
        // "coach", falls back to REFEREE and so then requires refereeStats.
        val historicalRole = when (role.lowercase()) {
            "leader" -> HistoricalRole.LEADER
            "referee" -> HistoricalRole.REFEREE
            "both" -> HistoricalRole.BOTH
            else -> HistoricalRole.REFEREE // 默认值
        }
        
        // The when covers every enum value without an else branch, so adding a HistoricalRole
        // value forces a new branch here.
        val statistics = when (historicalRole) {
            HistoricalRole.LEADER -> {
                // Because leaderStats is a val of this class, this null check lets Kotlin
                // smart-cast it to non-null in the constructor call below.
                if (leaderStats == null) {
                    throw IllegalArgumentException("领队角色必须有领队统计数据")
                }
                HistoricalStatistics.LeaderStats(
                    teamName = leaderStats.teamName,
                    totalMatches = leaderStats.totalMatches,
                    wins = leaderStats.wins,
                    losses = leaderStats.losses
                )
            }
            // For a plain REFEREE record, any leaderStats that came with the payload is dropped,
            // and the LEADER branch likewise drops refereeStats.
            HistoricalRole.REFEREE -> {
                if (refereeStats == null) {
                    throw IllegalArgumentException("裁判角色必须有裁判统计数据")
                }
                HistoricalStatistics.RefereeStats(
                    totalMatches = refereeStats.totalMatches,
                    completedMatches = refereeStats.completedMatches
                )
            }
            // The leader check runs first, so when both blocks are null the leader message is the
            // one thrown.
            HistoricalRole.BOTH -> {
                if (leaderStats == null) {
                    throw IllegalArgumentException("双角色必须有领队统计数据")
                }
                if (refereeStats == null) {
                    throw IllegalArgumentException("双角色必须有裁判统计数据")
                }
                HistoricalStatistics.BothStats(
                    leaderStats = HistoricalStatistics.LeaderStats(
                        teamName = leaderStats.teamName,
                        totalMatches = leaderStats.totalMatches,
                        wins = leaderStats.wins,
                        losses = leaderStats.losses
                    ),
                    refereeStats = HistoricalStatistics.RefereeStats(
                        totalMatches = refereeStats.totalMatches,
                        completedMatches = refereeStats.completedMatches
                    )
                )
            }
        }
        
        return HistoricalRecord(
            eventId = eventId,
            eventName = eventName,
            sportCode = sportCode,
            eventStartDate = eventStartDate,
            eventEndDate = eventEndDate,
            role = historicalRole,
            statistics = statistics
        )
    }
}
