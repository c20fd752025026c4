package com.example.omrg.data.model

/**
 * 纸牌类别单局成绩
 */
data class CardGameScore(
    val gameNumber: Int = 0,               // 局数
    val rankings: List<CardRanking> = emptyList(), // 排名列表
    val multiplier: Int? = null,           // 倍数
    val specialRules: List<String>? = null // 可以多选的规则
)
