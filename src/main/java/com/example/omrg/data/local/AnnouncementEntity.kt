package com.example.omrg.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stored in the announcements table that the database creates and its queries read.
 */
@Entity(tableName = "announcements")
data class AnnouncementEntity(
    @PrimaryKey val id: String,
    val title: String,
    val content: String,
    val publishTime: String,
    val isRead: Boolean,
    val cachedAt: Long
)
