/*
 * Row sync states; renaming a constant breaks rows already stored by name.
 */
package app.cache

/**
 * 离线缓存行（cached_scores / cached_lineups）的同步状态，按 name 存入 sync_status 列
 */
enum class SyncStatus {
    PENDING,
    SYNCING,
    SYNCED,
    FAILED
}
