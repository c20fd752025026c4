/*
 * Room DAO for form_cache. Writes and deletes go through CoroutinesRoom.execute using the adapter
 * and statement built in the constructor. Reads bind the key into a pooled RoomSQLiteQuery. Each
 * method hands a CacheQueryCallable to Room and returns its result through the Continuation
 * argument, so Kotlin callers see these methods as suspend functions.
 */
package app.cache;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import com.example.omrg.data.local.AppDatabase_Impl;
import com.example.omrg.data.local.FormCache;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds one entity adapter and one prepared statement for the database. The integers choose each
 * helper's variant.
 */
public final class FormCacheDao {
    public final AppDatabase_Impl database;
    public final UpsertAdapter insertAdapter;
    public final CacheSqlStatement deleteStatement;

    /**
     * The callables are given this DAO, which gives them access to the adapter and statement
     * fields below.
     */
    public FormCacheDao(AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new UpsertAdapter(appDatabase, 3);
        this.deleteStatement = new CacheSqlStatement(appDatabase, 12);
        new CacheSqlStatement(appDatabase, 13);
        new CacheSqlStatement(appDatabase, 14);
    }

    /** Saves the form under its key, replacing an earlier one. */
    public Object insert(final FormCache formCache, final Continuation<? super Unit> continuation) {
        // The second argument true runs the write inside a transaction.
        return CoroutinesRoom.execute(database, true, new CacheQueryCallable(3, this, formCache), continuation);
    }

    public Object deleteByKey(final String formKey, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new CacheQueryCallable(4, this, formKey), continuation);
    }

    /** The form saved under the key, or null. */
    public Object getByKey(final String formKey, final Continuation<? super FormCache> continuation) {
        // The 1 is the argument count and matches the single ? placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM form_cache WHERE form_key = ?", 1);
        _statement.bindString(1, formKey);
        // false: a single SELECT runs without a transaction.
        return CoroutinesRoom.execute(database, false, new CacheQueryCallable(5, this, _statement), continuation);
    }
}
