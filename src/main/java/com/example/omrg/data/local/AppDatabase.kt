/*
 * Declares the Room database behind the offline cache, with six entity tables at schema version 6,
 * one abstract DAO accessor per table, and migration steps from version 2 upward.
 */
package com.example.omrg.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import app.cache.AnnouncementDao
import app.cache.CachedLineupDao
import app.cache.CachedScoreDao
import app.cache.DatabaseMigration
import app.cache.FormCacheDao
import app.cache.HomeCacheDao
import app.cache.UserInfoDao

/**
 * Because exportSchema is false, Room writes no schema JSON file for these versions.
 */
@Database(
    entities = [
        CachedLineup::class,
        CachedScore::class,
        FormCache::class,
        UserInfo::class,
        HomeCacheEntity::class,
        AnnouncementEntity::class
    ],
    version = 6,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun lineupDao(): CachedLineupDao
    abstract fun scoreDao(): CachedScoreDao
    abstract fun formCacheDao(): FormCacheDao
    abstract fun userInfoDao(): UserInfoDao
    abstract fun homeCacheDao(): HomeCacheDao
    abstract fun announcementDao(): AnnouncementDao

    /**
     * Each step starts where the previous one ends, so a version-3 database reaches 6 through 3→4,
     * 4→5 and 5→6.
     */
    companion object {
        // Schema migrations; the third argument selects the migration step
        @JvmField
        val MIGRATION_2_3 = DatabaseMigration(2, 3, 0)

        @JvmField
        val MIGRATION_3_4 = DatabaseMigration(3, 4, 1)

        @JvmField
        val MIGRATION_4_5 = DatabaseMigration(4, 5, 2)

        @JvmField
        val MIGRATION_5_6 = DatabaseMigration(5, 6, 3)
    }
}
