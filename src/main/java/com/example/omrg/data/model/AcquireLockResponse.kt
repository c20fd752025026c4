/*
 * Models a lock acquisition reply; its getters read fields from the nested lock and return null
 * when no lock is present.
 */
package com.example.omrg.data.model

/**
 * 獲取鎖響應
 */
data class AcquireLockResponse(
    val success: Boolean,
    val acquired: Boolean? = null,
    val lock: LockInfo? = null,
    val holder: HolderInfo? = null,
    val existingScore: ExistingScore? = null,
    val message: String? = null
) {
    // 便利屬性
    val lockId: Int?
        get() = lock?.id
    
    val acquiredAt: String?
        get() = lock?.acquiredAt
    
    val expiresAt: String?
        get() = lock?.expiresAt
    
    /**
     * Uses the holder's user name first, then the lock's holder name.
     */
    val holderName: String?
        get() = holder?.userName ?: lock?.holderName
}
