/*
 * Room table caching one JSON home-data snapshot per user, with its cache time.
 */
package com.example.omrg.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "home_cache")
data class HomeCacheEntity(
    @PrimaryKey val userId: String,
    val dataJson: String,
    val cachedAt: Long
)
