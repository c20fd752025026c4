package com.example.omrg.data.model

/** 单局比分数据 */
data class GameScoreData(
    val gameNumber: Int,         // 第几局
    val side1Score: Int,         // 一方分数
    val side2Score: Int,         // 二方分数
    val completed: Boolean       // 该局是否已完成
)
