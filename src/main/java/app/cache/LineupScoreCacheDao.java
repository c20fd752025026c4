package app.cache;

import com.example.omrg.data.local.AppDatabase_Impl;

/**
 * Room DAO over AppDatabase_Impl for cached lineups and scores. Passing 0 to CacheUpdateQuery
 * selects its cached_lineups UPDATE, and each integer picks a helper's variant.
 */
public final class LineupScoreCacheDao implements LineupCache {
    public final LineupStatusConverter __converters;
    public final AppDatabase_Impl __db;
    public final CacheSqlStatement __updateAdapterOfCachedLineupEntity;
    public final CacheSqlStatement __updateAdapterOfCachedScoreEntity;

    public LineupScoreCacheDao(AppDatabase_Impl appDatabase) {
        super();
        this.__converters = new LineupStatusConverter();
        this.__db = appDatabase;
        new CacheEntityAdapter(this, appDatabase, 1);
        new CacheUpdateQuery(appDatabase, 0);
        this.__updateAdapterOfCachedLineupEntity = new CacheSqlStatement(appDatabase, 3);
        this.__updateAdapterOfCachedScoreEntity = new CacheSqlStatement(appDatabase, 4);
        new CacheSqlStatement(appDatabase, 5);
        new CacheSqlStatement(appDatabase, 6);
        new CacheSqlStatement(appDatabase, 7);
    }
}
