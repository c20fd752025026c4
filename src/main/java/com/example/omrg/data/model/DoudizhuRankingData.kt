package com.example.omrg.data.model

/**
 * 斗地主排行数据模型
 */
data class DoudizhuRankingData(
    val entryId: String,
    val name: String,           // 参赛名称
    val points: Int,            // 当前积分
    val rank: Int               // 排名
)
