/*
 * Process-wide shared sync bookkeeping: metadata per cache key, plus an observable pending count
 * starting at 0 and a state starting at SYNCED.
 */
package data.sync

import kotlinx.coroutines.flow.MutableStateFlow

/** Sync metadata of the cached entries, with the pending count and the overall state across them. */
object SyncRegistry {
    val cache: MutableMap<String, CacheMetadata> = mutableMapOf()
    val pendingCount = MutableStateFlow(0)
    val syncState = MutableStateFlow(SyncState.SYNCED)
}
