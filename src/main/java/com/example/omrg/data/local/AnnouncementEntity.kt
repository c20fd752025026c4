package com.example.omrg.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No tableName is given, so Room names the table after the class; renaming the class renames the
 * table.
 */
@Entity
data class AnnouncementEntity(
    @PrimaryKey val id: String,
    val title: String,
    val content: String,
    val publishTime: String,
    val isRead: Boolean,
    val cachedAt: Long
)
