package app.cache;

import com.example.omrg.data.local.AppDatabase_Impl;

/**
 * Holds one entity adapter and one prepared statement for the database. The integers choose each
 * helper's variant.
 */
public final class CacheStatements {
    public final AppDatabase_Impl __db;
    public final CacheEntityAdapter __entityAdapter;
    public final CacheSqlStatement __preparedStmt;

    public CacheStatements(AppDatabase_Impl appDatabase) {
        this.__db = appDatabase;
        this.__entityAdapter = new CacheEntityAdapter(appDatabase, 3);
        this.__preparedStmt = new CacheSqlStatement(appDatabase, 12);
        new CacheSqlStatement(appDatabase, 13);
        new CacheSqlStatement(appDatabase, 14);
    }
}
