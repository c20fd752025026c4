/*
 * Sync lifecycle of a cached entry; SyncRegistry's overall state starts at SYNCED.
 */
package data.sync

/**
 * 缓存同步状态（CacheMetadata.syncState）
 */
enum class SyncState {
    SYNCED,
    PENDING,
    FAILED,
    SYNCING,
    STALE
}
