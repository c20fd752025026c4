package com.example.omrg.data.sync

import com.example.omrg.data.model.ScoreSubmitPayload

/**
 * 缓存的成绩数据
 */
data class CachedScore(
    val matchId: String,
    val eventId: String? = null,
    val sportCode: String,
    val payload: ScoreSubmitPayload,
    val timestamp: Long,
    val retryCount: Int = 0,
    val lastAttemptTime: Long? = null
)
