package com.example.omrg.data.model

/** 心跳请求Body */
data class HeartbeatRequest(
    val matchId: String,                                // 对局ID
    val deviceId: String,                               // 设备ID
    val currentScoreData: ScoreSubmitPayload? = null    // 可选携带当前比分
)
