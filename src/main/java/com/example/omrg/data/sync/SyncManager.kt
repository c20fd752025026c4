/*
 * Uploads locally cached scores and lineups to the server and reports how many are still waiting.
 * A network observer watches connectivity and calls syncAll only when the device moves from
 * offline to online. syncAll lets one run proceed at a time through the isSyncing flag and handles
 * scores before lineups. Each item is marked SYNCING, passed to its sync service, and then set to
 * SYNCED, returned to PENDING on a network error, or marked failed on a server error.
 */
package com.example.omrg.data.sync

import app.cache.CachedLineupDao
import app.cache.CachedScoreDao
import app.cache.SyncStatus
import data.sync.NetworkMonitor
import com.example.omrg.data.local.CachedLineup
import com.example.omrg.data.local.CachedScore
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

@Singleton
class SyncManager @Inject constructor(
    private val cachedScoreDao: CachedScoreDao,
    private val cachedLineupDao: CachedLineupDao,
    private val networkMonitor: NetworkMonitor,
    private val scoreSyncService: ScoreSyncService,
    private val lineupSyncService: LineupSyncService,
) : SyncManagerInterface {

    /**
     * SupervisorJob keeps one failing child from cancelling the scope, and the IO dispatcher suits
     * DAO and network work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val _isSyncing = MutableStateFlow(false)
    override val isSyncing: StateFlow<Boolean> = _isSyncing.asStateFlow()
    private var networkObserverJob: Job? = null

    override fun observePendingCount(): Flow<Int> {
        val pendingScores = cachedScoreDao.getPendingCount()
        val pendingLineups = cachedLineupDao.getPendingCount()
        // Sums the two live counts, so 2 pending scores and 1 pending lineup emit 3; an unchanged
        // sum is not emitted again.
        return combine(pendingScores, pendingLineups) { a, b -> a + b }.distinctUntilChanged()
    }

    override fun startNetworkObserver() {
        // Cancelling any earlier job first keeps two collectors from both triggering syncAll.
        networkObserverJob?.cancel()
        networkObserverJob = scope.launch {
            // Seeding from the current state means an initial online emission causes a sync only
            // if the device was offline when observing began.
            var wasOffline = !networkMonitor.isInternetAvailable()
            networkMonitor.networkState.collect { isOnline ->
                // Sync only when coming back online after being offline
                if (isOnline && wasOffline) {
                    syncAll()
                }
                wasOffline = !isOnline
            }
        }
    }

    override fun stopNetworkObserver() {
        networkObserverJob?.cancel()
        networkObserverJob = null
    }

    override suspend fun syncAll() {
        if (!networkMonitor.isInternetAvailable()) return
        // compareAndSet claims the flag atomically, so a caller arriving during an active run
        // returns at once instead of waiting.
        if (!_isSyncing.compareAndSet(false, true)) return

        try {
            syncPendingScores()
            syncPendingLineups()
        } finally {
            _isSyncing.value = false
        }
    }

    override suspend fun syncPendingScores() {
        // Repeats the check because this method can also be called directly through the interface.
        if (!networkMonitor.isInternetAvailable()) return

        val pending = cachedScoreDao.getPendingForRetry(maxRetries = 3, limit = 100)
        for (score in pending) {
            syncScore(score)
        }
    }

    override suspend fun syncPendingLineups() {
        if (!networkMonitor.isInternetAvailable()) return

        val pending = cachedLineupDao.getPendingForRetry(maxRetries = 3, limit = 100)
        for (lineup in pending) {
            syncLineup(lineup)
        }
    }

    private suspend fun syncScore(score: CachedScore) {
        // NetworkError puts the item back to PENDING for a later run, while ServerError goes
        // through markSyncFailed.
        cachedScoreDao.setSyncStatus(score.id, SyncStatus.SYNCING)
        when (scoreSyncService.syncScore(score)) {
            is SyncResult.Success -> {
                cachedScoreDao.setSyncStatus(score.id, SyncStatus.SYNCED)
            }
            is SyncResult.NetworkError -> {
                cachedScoreDao.setSyncStatus(score.id, SyncStatus.PENDING)
            }
            is SyncResult.ServerError -> {
                cachedScoreDao.markSyncFailed(score.id)
            }
        }
    }

    private suspend fun syncLineup(lineup: CachedLineup) {
        cachedLineupDao.setSyncStatus(lineup.id, SyncStatus.SYNCING)
        when (val result = lineupSyncService.syncLineup(lineup)) {
            is SyncResult.Success -> {
                cachedLineupDao.setSyncStatus(lineup.id, SyncStatus.SYNCED)
            }
            is SyncResult.NetworkError -> {
                cachedLineupDao.setSyncStatus(lineup.id, SyncStatus.PENDING)
            }
            is SyncResult.ServerError -> {
                // Lineup failures also record the server message and a millisecond timestamp.
                cachedLineupDao.markSyncFailed(lineup.id, result.message, System.currentTimeMillis())
            }
        }
    }
}
