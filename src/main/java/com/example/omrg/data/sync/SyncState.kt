package com.example.omrg.data.sync

/**
 * 离线比分队列的同步状态（ScoringNetworkHandler.syncState）
 */
data class SyncState(
    val pendingCount: Int = 0,
    val isSyncing: Boolean = false,
    val lastSyncTime: Long? = null,
    val error: String? = null
)
