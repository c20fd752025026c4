package com.example.omrg.data.model

/** 用户在历史赛事中的角色 */
enum class HistoricalRole {
    /**
     * API role strings outside these three convert to REFEREE.
     */
    LEADER,     // 仅领队
    REFEREE,    // 仅裁判
    BOTH        // 双角色
}
