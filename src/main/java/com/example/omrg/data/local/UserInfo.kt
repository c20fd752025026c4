/*
 * Room row caching a user's profile, role flags and last update time.
 */
package com.example.omrg.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The string id is the primary key, so each id keeps one row.
 */
@Entity(tableName = "user_info")
data class UserInfo(
    @PrimaryKey val id: String,
    val openid: String?,
    val phone: String?,
    val name: String?,
    val avatarUrl: String?,
    val nickName: String?,
    val isReferee: Boolean,
    val isLeader: Boolean,
    val role: String?,
    val userSource: String?,
    val updatedAt: Long
)
