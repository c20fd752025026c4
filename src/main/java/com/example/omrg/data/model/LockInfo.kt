package com.example.omrg.data.model

/**
 * Информация о блокировке
 */
data class LockInfo(
    val id: Int,
    val matchId: String? = null,
    val eventId: String? = null,
    val holderUserId: Int? = null,
    val holderName: String? = null,
    val acquiredAt: String? = null,
    val expiresAt: String? = null
)
