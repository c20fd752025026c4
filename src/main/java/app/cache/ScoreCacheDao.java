package app.cache;

import com.example.omrg.data.local.AppDatabase_Impl;

/**
 * Room DAO for cached scores. Variant 1 of CacheUpdateQuery gives its cached_scores UPDATE, and
 * the two stored statements serve the two sync-status callables.
 */
public final class ScoreCacheDao implements ScoreCache {
    public final LineupStatusConverter __converters;
    public final AppDatabase_Impl __db;
    public final CacheSqlStatement __preparedStmtOfSetSyncStatus;
    public final CacheSqlStatement __preparedStmtOfMarkSyncFailed;

    public ScoreCacheDao(AppDatabase_Impl appDatabase) {
        super();
        this.__converters = new LineupStatusConverter();
        this.__db = appDatabase;
        new CacheEntityAdapter(this, appDatabase, 2);
        new CacheUpdateQuery(appDatabase, 1);
        this.__preparedStmtOfSetSyncStatus = new CacheSqlStatement(appDatabase, 8);
        this.__preparedStmtOfMarkSyncFailed = new CacheSqlStatement(appDatabase, 9);
        new CacheSqlStatement(appDatabase, 10);
        new CacheSqlStatement(appDatabase, 11);
    }
}
