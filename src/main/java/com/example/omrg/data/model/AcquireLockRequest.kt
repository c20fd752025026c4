package com.example.omrg.data.model

/**
 * 獲取鎖請求
 */
data class AcquireLockRequest(
    val matchId: String,
    val eventId: String,
    val deviceId: String,
    val userName: String? = null
)
