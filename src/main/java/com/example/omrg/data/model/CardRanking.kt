package com.example.omrg.data.model

/**
 * 纸牌类别排名项
 */
data class CardRanking(
    val entryId: String = "",              // 队伍ID
    val rank: Int = 0,                     // 局排名
    val points: Int = 0,                   // 积分
    val level: Int? = null                 // 该局的级数
)
