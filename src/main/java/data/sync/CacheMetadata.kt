/*
 * Holds the metadata for one cache key: when it was cached and when it expires, its sync state and
 * version, and the time and error of the last sync attempt.
 */
package data.sync

/**
 * 缓存元数据实体类
 * 用于记录缓存相关的元信息
 *
 */
data class CacheMetadata(
    val key: String,               // 缓存键
    val cachedAt: Long,            // 缓存时间戳
    val expiresAt: Long,           // 过期时间戳
    val syncState: SyncState,  // 同步状态
    val version: Int = 1,          // 版本号
    val lastSyncAttempt: Long? = null,  // 上次同步尝试时间
    val syncErrorMessage: String? = null // 上次同步错误信息
) {
    companion object {
        // 默认缓存键
        const val DEFAULT_KEY = "user_role_context"
    }

    /**
     * Uses DEFAULT_KEY and the current time as cachedAt; version 1 and the null attempt fields
     * come from the defaults.
     */
    constructor(
        expiresAt: Long,
        syncState: SyncState
    ) : this(
        key = DEFAULT_KEY,
        cachedAt = System.currentTimeMillis(),
        expiresAt = expiresAt,
        syncState = syncState
    )
}
