/*
 * Keeps score submissions made while offline in a per-match cache and submits them later through
 * ScoringLockManager. A coroutine watches NetworkMonitor and, when the network returns after being
 * offline, runs a sync. A sync can also be started with triggerSync. Each sync acquires the match
 * lock and then releases it with the cached payload. Three StateFlows report the connection state,
 * the pending scores and the sync progress. syncMutex keeps a second sync from starting while one
 * is running.
 */
package com.example.omrg.data.sync

import android.util.Log
import com.example.omrg.data.model.ScoreSubmitPayload
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import data.sync.NetworkMonitor

@Singleton
class ScoringNetworkHandler @Inject constructor(
    private val networkMonitor: NetworkMonitor,
    private val scoringLockManager: ScoringLockManager
) {
    companion object {
        private const val TAG = "ScoringNetworkHandler"
        private const val INITIAL_RETRY_DELAY_MS = 1000L
        private const val MAX_RETRY_DELAY_MS = 60_000L
        private const val MAX_RETRY_COUNT = 5
    }
    
    /**
     * SupervisorJob keeps a failed child coroutine from cancelling the network observer or later
     * sync launches.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    
    /**
     * Starts as ONLINE, so the first online emission from NetworkMonitor does not trigger a sync.
     */
    private val _networkState = MutableStateFlow(NetworkState.ONLINE)
    val networkState: StateFlow<NetworkState> = _networkState.asStateFlow()
    
    private val _cachedScores = MutableStateFlow<List<CachedScore>>(emptyList())
    val cachedScores: StateFlow<List<CachedScore>> = _cachedScores.asStateFlow()
    
    private val _syncState = MutableStateFlow(SyncState())
    val syncState: StateFlow<SyncState> = _syncState.asStateFlow()
    
    /**
     * Counts failures reported through recordFailure; when it reaches three, the state becomes
     * UNSTABLE.
     */
    private var consecutiveFailures = 0

    /** One sync at a time, so no cached score is submitted twice. */
    private val syncMutex = Mutex()
    
    init {
        observeNetworkChanges()
    }
    
    private fun observeNetworkChanges() {
        scope.launch {
            // The sync runs inside collect, so further network emissions wait until that sync has
            // finished.
            networkMonitor.networkState.collect { isOnline ->
                val previousState = _networkState.value
                
                if (!isOnline) {
                    _networkState.value = NetworkState.OFFLINE
                    Log.d(TAG, "Network offline")
                } else {
                    // A sync starts only on an OFFLINE-to-online change; syncCachedScores then
                    // moves RECONNECTING on to ONLINE or UNSTABLE.
                    if (previousState == NetworkState.OFFLINE) {
                        _networkState.value = NetworkState.RECONNECTING
                        Log.d(TAG, "Network restored, attempting to sync cached scores")
                        syncMutex.withLock { syncCachedScores() }
                    } else {
                        _networkState.value = NetworkState.ONLINE
                    }
                    
                    consecutiveFailures = 0
                }
            }
        }
    }
    
    fun cacheScore(
        matchId: String,
        eventId: String?,
        sportCode: String,
        payload: ScoreSubmitPayload
    ) {
        val cachedScore = CachedScore(
            matchId = matchId,
            eventId = eventId?.trim()?.takeIf { it.isNotEmpty() },
            sportCode = sportCode,
            payload = payload,
            timestamp = System.currentTimeMillis()
        )
        
        val currentCache = _cachedScores.value.toMutableList()
        // Only one cached score is kept per match: a newer submission replaces the older one in
        // place and keeps its list position.
        val existingIndex = currentCache.indexOfFirst { it.matchId == matchId }
        
        if (existingIndex >= 0) {
            currentCache[existingIndex] = cachedScore
        } else {
            currentCache.add(cachedScore)
        }
        
        _cachedScores.value = currentCache
        _syncState.value = _syncState.value.copy(
            pendingCount = currentCache.size
        )
        
        Log.d(TAG, "Score cached for match $matchId, total pending: ${currentCache.size}")
    }
    
    internal suspend fun syncCachedScores() {
        val cached = _cachedScores.value
        // With nothing to send, a RECONNECTING state still ends as ONLINE.
        if (cached.isEmpty()) {
            _networkState.value = NetworkState.ONLINE
            return
        }
        
        _syncState.value = _syncState.value.copy(isSyncing = true)
        Log.d(TAG, "Starting sync of ${cached.size} cached scores")
        
        val failedScores = mutableListOf<CachedScore>()
        
        // The loop runs over the snapshot taken at the start, so scores cached meanwhile wait for
        // the merge below.
        for (score in cached) {
            try {
                val lockResult = scoringLockManager.acquireLock(score.matchId, score.eventId)
                
                // A failed Result, or a lock that was not acquired, counts as a failed attempt,
                // the same as a thrown exception.
                if (lockResult.getOrNull()?.acquired == true) {
                    val releaseResult = scoringLockManager.releaseLock(
                        matchId = score.matchId,
                        saveScore = true,
                        scoreData = score.payload
                    )
                    
                    if (releaseResult.isFailure) {
                        failedScores.add(
                            score.copy(
                                retryCount = score.retryCount + 1,
                                lastAttemptTime = System.currentTimeMillis()
                            )
                        )
                    }
                } else {
                    failedScores.add(
                        score.copy(
                            retryCount = score.retryCount + 1,
                            lastAttemptTime = System.currentTimeMillis()
                        )
                    )
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to sync score for match ${score.matchId}", e)
                failedScores.add(
                    score.copy(
                        retryCount = score.retryCount + 1,
                        lastAttemptTime = System.currentTimeMillis()
                    )
                )
            }
        }
        
        // Scores that reached the retry limit are dropped from the cache; scores cached while the
        // sync ran stay, in place of a failed older score of the same match.
        val updatedCache = _cachedScores.updateAndGet { current ->
            val added = current.filter { it !in cached }
            // A score whose retryCount reaches 5 after this attempt is not kept.
            failedScores.filter { it.retryCount < MAX_RETRY_COUNT && added.none { a -> a.matchId == it.matchId } } + added
        }
        // The error text is set whenever any score in this run failed, even one dropped at the
        // retry limit.
        _syncState.value = SyncState(
            pendingCount = updatedCache.size,
            isSyncing = false,
            lastSyncTime = System.currentTimeMillis(),
            error = if (failedScores.isNotEmpty()) "部分比分同步失败" else null
        )
        
        if (updatedCache.isEmpty()) {
            _networkState.value = NetworkState.ONLINE
        } else {
            // Scores that are still pending leave the state UNSTABLE rather than ONLINE.
            _networkState.value = NetworkState.UNSTABLE
        }
        
        // The success count also includes scores that were replaced while the sync ran.
        Log.d(TAG, "Sync completed. Success: ${cached.size - failedScores.size}, Failed: ${failedScores.size}")
    }
    
    fun triggerSync() {
        // OFFLINE is the only state that blocks a sync; RECONNECTING and UNSTABLE allow it.
        if (_networkState.value == NetworkState.OFFLINE) {
            Log.d(TAG, "Cannot sync while offline")
            return
        }
        
        scope.launch {
            syncMutex.withLock { syncCachedScores() }
        }
    }
    
    fun clearCache(matchId: String) {
        val updatedCache = _cachedScores.value.toMutableList()
        // Removes every cached score for the match and updates pendingCount to match.
        updatedCache.removeAll { it.matchId == matchId }
        _cachedScores.value = updatedCache
        _syncState.value = _syncState.value.copy(pendingCount = updatedCache.size)
    }
    
    fun clearAllCache() {
        _cachedScores.value = emptyList()
        // Resetting to a fresh SyncState also clears lastSyncTime and any error.
        _syncState.value = SyncState()
    }
    
    /**
     * Resets the failure count; only UNSTABLE goes back to ONLINE, and other states stay as they
     * are.
     */
    fun recordSuccess() {
        consecutiveFailures = 0
        if (_networkState.value == NetworkState.UNSTABLE) {
            _networkState.value = NetworkState.ONLINE
        }
    }
    
    fun recordFailure() {
        consecutiveFailures++
        
        if (consecutiveFailures >= 3) {
            _networkState.value = NetworkState.UNSTABLE
        }
    }
    
    fun calculateRetryDelay(retryCount: Int): Long {
        // The delay doubles with each retry: retryCount 3 gives 1000 × 8 = 8000 ms. The shift is
        // capped at 6 so it cannot overflow, and 6 gives 64000 ms, which the next line cuts to
        // 60000 ms.
        val delay = INITIAL_RETRY_DELAY_MS * (1 shl retryCount.coerceAtMost(6))
        return delay.coerceAtMost(MAX_RETRY_DELAY_MS)
    }
}
