/*
 * Runs the cached_lineups DAO on AppDatabase_Impl through CoroutinesRoom: writes pass true for a
 * transaction, reads pass false, and the pending count becomes a Flow that re-queries when the
 * table changes. LineupLoader reads rows, variant 0 for the count and 1 for the retry list, and
 * both status writes go through SyncStatusUpdateCallable, whose overload is picked by the type of
 * its second argument. The constructor builds the converter, insert adapter and statements once,
 * before any call runs.
 */
package app.cache;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import com.example.omrg.data.local.AppDatabase_Impl;
import com.example.omrg.data.local.CachedLineup;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO over AppDatabase_Impl for cached lineups. Passing 0 to CacheUpdateQuery
 * selects its cached_lineups UPDATE, and each integer picks a helper's variant.
 */
public final class CachedLineupDao_Impl implements CachedLineupDao {
    public final SyncStatusConverter __converters;
    public final AppDatabase_Impl database;
    /**
     * Variant 1 of UpsertAdapter, given this DAO as well as the database.
     */
    public final UpsertAdapter insertAdapter;
    public final CacheSqlStatement __preparedStmtOfSetSyncStatus;
    public final CacheSqlStatement __preparedStmtOfMarkSyncFailed;

    public CachedLineupDao_Impl(AppDatabase_Impl appDatabase) {
        super();
        this.__converters = new SyncStatusConverter();
        this.database = appDatabase;
        this.insertAdapter = new UpsertAdapter(this, appDatabase, 1);
        new CacheUpdateQuery(appDatabase, 0);
        this.__preparedStmtOfSetSyncStatus = new CacheSqlStatement(appDatabase, 3);
        this.__preparedStmtOfMarkSyncFailed = new CacheSqlStatement(appDatabase, 4);
        new CacheSqlStatement(appDatabase, 5);
        new CacheSqlStatement(appDatabase, 6);
        new CacheSqlStatement(appDatabase, 7);
    }

    @Override
    public Object insert(final CachedLineup lineup, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() {
                // The callable opens its own transaction as well; setTransactionSuccessful must
                // come before endTransaction for the insert to commit, and an exception skips it
                // so the finally block rolls back.
                database.beginTransaction();
                try {
                    // The new row id, returned to the suspend caller as a Long.
                    final long _result = insertAdapter.insertAndReturnId(lineup);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Flow<Integer> getPendingCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM cached_lineups WHERE sync_status != ?", 1);
        // Status is matched by enum name(), so every status other than SYNCED counts, and renaming
        // a SyncStatus constant changes which rows match.
        _statement.bindString(1, SyncStatus.SYNCED.name());
        // Room re-runs LineupLoader variant 0 each time cached_lineups changes; the double cast
        // only narrows the generic type.
        return (Flow<Integer>) (Flow<?>) CoroutinesRoom.createFlow(database, false, new String[] {"cached_lineups"}, new LineupLoader(this, _statement, 0));
    }

    @Override
    public Object getPendingForRetry(final int maxRetries, final int limit, final Continuation<? super List<CachedLineup>> continuation) {
        // With maxRetries 3, a FAILED row with retry_count 2 is returned but one with 3 is not;
        // rows come back oldest first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cached_lineups WHERE sync_status IN (?, ?) AND retry_count < ? ORDER BY created_at ASC LIMIT ?", 4);
        _statement.bindString(1, SyncStatus.PENDING.name());
        _statement.bindString(2, SyncStatus.FAILED.name());
        _statement.bindLong(3, maxRetries);
        _statement.bindLong(4, limit);
        return CoroutinesRoom.execute(database, false, (Callable) new LineupLoader(this, _statement, 1), continuation);
    }

    @Override
    public Object setSyncStatus(final long id, final SyncStatus status, final long updatedAt, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new SyncStatusUpdateCallable(this, status, updatedAt, id), continuation);
    }

    @Override
    public Object markSyncFailed(final long id, final String errorMessage, final long updatedAt, final Continuation<? super Unit> continuation) {
        // errorMessage's declared String type selects this overload even when its value is null.
        return CoroutinesRoom.execute(database, true, new SyncStatusUpdateCallable(this, errorMessage, updatedAt, id), continuation);
    }
}
