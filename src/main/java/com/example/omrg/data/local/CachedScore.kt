/*
 * Room row holding a match score as text, and it tracks sync status and retries.
 */
package com.example.omrg.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.cache.SyncStatus

/**
 * Leaving id at 0 lets Room generate the key on insert.
 */
@Entity(tableName = "cached_scores")
data class CachedScore(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val matchId: String,
    val eventId: String?,
    val sportCode: String,
    val scoreData: String,
    val winnerId: String?,
    val finalScore: String?,
    val syncStatus: SyncStatus,
    val createdAt: Long,
    val retryCount: Int
)
