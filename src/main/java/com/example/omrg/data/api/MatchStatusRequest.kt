package com.example.omrg.data.api

/**
 * 比赛状态更新请求
 *
 * 用于更新比赛状态
 *
 * @property status 目标状态
 */
data class MatchStatusRequest(
    val status: String
)
