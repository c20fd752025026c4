/*
 * Holds the database for home_cache access; it declares no queries of its own.
 */
package app.cache;

import com.example.omrg.data.local.AppDatabase_Impl;

/**
 * home_cache 表的 DAO。
 */
public final class HomeCacheDao {
    public final AppDatabase_Impl database;

    public HomeCacheDao(AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
    }
}
