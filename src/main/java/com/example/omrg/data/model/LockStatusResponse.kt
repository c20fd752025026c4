/*
 * Wraps a lock status reply; the computed properties read holder first, then lock, so either
 * payload shape yields holder details.
 */
package com.example.omrg.data.model

/**
 * Ответ от API статуса блокировки
 */
data class LockStatusResponse(
    val success: Boolean,
    val isLocked: Boolean? = null,
    val lock: LockInfo? = null,
    val holder: HolderInfo? = null,
    val expiredLock: LockInfo? = null,
    val message: String? = null
) {
    val holderUserId: Int?
        get() = holder?.userId ?: lock?.holderUserId
    
    val holderName: String?
        get() = holder?.userName ?: lock?.holderName
    
    val acquiredAt: String?
        get() = holder?.acquiredAt ?: lock?.acquiredAt
    
    /**
     * Only lock supplies this; expiredLock is never consulted.
     */
    val expiresAt: String?
        get() = lock?.expiresAt
}
