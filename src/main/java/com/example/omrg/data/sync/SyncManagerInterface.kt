/*
 * Offline sync contract: an observable syncing flag and pending count, start and stop of network
 * watching, and suspending syncs of scores, lineups or both.
 */
package com.example.omrg.data.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * 离线数据同步（实现：SyncManager）
 */
interface SyncManagerInterface {
    val isSyncing: StateFlow<Boolean>

    /** 待同步的成绩与阵容总数 */
    fun observePendingCount(): Flow<Int>

    fun startNetworkObserver()

    fun stopNetworkObserver()

    suspend fun syncAll()

    suspend fun syncPendingScores()

    suspend fun syncPendingLineups()
}
