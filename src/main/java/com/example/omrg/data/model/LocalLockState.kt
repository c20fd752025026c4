package com.example.omrg.data.model

/**
 * Tracks the current lock state for a specific match.
 */
data class LocalLockState(
    val matchId: String,
    val lockId: Int?,
    val status: LockStatus,
    val expiresAt: String?,
    val holderName: String?,
    val errorMessage: String? = null
)
