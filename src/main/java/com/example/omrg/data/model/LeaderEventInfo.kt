package com.example.omrg.data.model

/**
 * Leader侧的比赛/领队信息数据
 */
data class LeaderEventInfo(
    val teamId: String,
    val teamName: String,
    val athleteCount: Int,
    val projectCount: Int,
    val winCount: Int,
    val lossCount: Int
)
