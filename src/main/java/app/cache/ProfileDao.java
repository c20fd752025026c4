package app.cache;

import com.example.omrg.data.local.AppDatabase_Impl;

/**
 * home_cache 表的 DAO。
 */
public final class ProfileDao {
    public final AppDatabase_Impl database;

    public ProfileDao(AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
    }
}
