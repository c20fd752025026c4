/*
 * Runs the cached_scores DAO on AppDatabase_Impl via CoroutinesRoom, with writes inside a
 * transaction and reads outside one. ScoreLoader does the row reading, variant 0 feeding the
 * pending-count Flow and variant 1 the retry list, while setSyncStatus and markSyncFailed hand off
 * to SetSyncStatusCallable and MarkSyncFailedCallable. Everything the calls use is created once in
 * the constructor.
 */
package app.cache;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import com.example.omrg.data.local.AppDatabase_Impl;
import com.example.omrg.data.local.CachedScore;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for cached scores. Variant 1 of CacheUpdateQuery gives its cached_scores UPDATE, and
 * the two stored statements serve the two sync-status callables.
 */
public final class CachedScoreDao_Impl implements CachedScoreDao {
    public final SyncStatusConverter __converters;
    public final AppDatabase_Impl __db;
    public final UpsertAdapter __insertionAdapterOfCachedScore;
    public final CacheSqlStatement __preparedStmtOfSetSyncStatus;
    public final CacheSqlStatement __preparedStmtOfMarkSyncFailed;

    public CachedScoreDao_Impl(AppDatabase_Impl appDatabase) {
        super();
        this.__converters = new SyncStatusConverter();
        this.__db = appDatabase;
        // Variant 2 of UpsertAdapter, which also receives this DAO.
        this.__insertionAdapterOfCachedScore = new UpsertAdapter(this, appDatabase, 2);
        new CacheUpdateQuery(appDatabase, 1);
        this.__preparedStmtOfSetSyncStatus = new CacheSqlStatement(appDatabase, 8);
        this.__preparedStmtOfMarkSyncFailed = new CacheSqlStatement(appDatabase, 9);
        new CacheSqlStatement(appDatabase, 10);
        new CacheSqlStatement(appDatabase, 11);
    }

    @Override
    public Object insert(final CachedScore score, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                // The callable also begins a transaction of its own; without
                // setTransactionSuccessful, endTransaction in the finally block rolls the insert
                // back, as happens when insertAndReturnId throws.
                __db.beginTransaction();
                try {
                    final long _result = __insertionAdapterOfCachedScore.insertAndReturnId(score);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Flow<Integer> getPendingCount() {
        // Counts every row whose status name differs from SYNCED, so PENDING and FAILED rows both
        // count.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM cached_scores WHERE sync_status != ?", 1);
        _statement.bindString(1, SyncStatus.SYNCED.name());
        // The Flow re-runs ScoreLoader variant 0 on every change to cached_scores; the cast
        // through Flow<?> only narrows the type parameter.
        return (Flow<Integer>) (Flow<?>) CoroutinesRoom.createFlow(__db, false, new String[] {"cached_scores"}, new ScoreLoader(this, _statement, 0));
    }

    @Override
    public Object getPendingForRetry(final int maxRetries, final int limit, final Continuation<? super List<CachedScore>> continuation) {
        // Oldest created_at first: with maxRetries 5 and limit 10, at most ten rows whose
        // retry_count is 0 through 4 come back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cached_scores WHERE sync_status IN (?, ?) AND retry_count < ? ORDER BY created_at ASC LIMIT ?", 4);
        _statement.bindString(1, SyncStatus.PENDING.name());
        _statement.bindString(2, SyncStatus.FAILED.name());
        // A maxRetries of 0 only matches rows whose retry_count is negative.
        _statement.bindLong(3, maxRetries);
        _statement.bindLong(4, limit);
        // The raw Callable cast lets ScoreLoader's result pass as the List the continuation
        // expects; false keeps the read out of a transaction.
        return CoroutinesRoom.execute(__db, false, (Callable) new ScoreLoader(this, _statement, 1), continuation);
    }

    @Override
    public Object setSyncStatus(final long id, final SyncStatus status, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new SetSyncStatusCallable(this, status, id), continuation);
    }

    @Override
    public Object markSyncFailed(final long id, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new MarkSyncFailedCallable(this, id), continuation);
    }
}
