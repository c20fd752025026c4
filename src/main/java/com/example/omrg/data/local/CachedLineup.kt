/*
 * Room row holding a match lineup as JSON, with a draft flag and sync state.
 */
package com.example.omrg.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.cache.SyncStatus

/**
 * Leaving id at 0 lets Room generate the key on insert.
 */
@Entity(tableName = "cached_lineups")
data class CachedLineup(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val matchId: String,
    val teamId: String,
    val detailsJson: String,
    val isDraft: Boolean,
    val syncStatus: SyncStatus,
    val errorMessage: String?,
    val createdAt: Long,
    val updatedAt: Long,
    val retryCount: Int
)
