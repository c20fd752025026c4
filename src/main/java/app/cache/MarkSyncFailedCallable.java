/*
 * Callable that sets one cached score's sync state to FAILED by id. It runs the DAO's shared
 * prepared statement inside a database transaction.
 */
package app.cache;

import com.example.omrg.data.local.AppDatabase;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class MarkSyncFailedCallable implements Callable {
    public final CachedScoreDao_Impl dao;
    public final long id;

    public MarkSyncFailedCallable(CachedScoreDao_Impl scoreCacheDao, long id) {
        this.dao = scoreCacheDao;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SharedSQLiteStatement sharedSQLiteStatement;
        CachedScoreDao_Impl scoreCacheDao = this.dao;
        sharedSQLiteStatement = scoreCacheDao.__preparedStmtOfMarkSyncFailed;
        AppDatabase appDatabase = scoreCacheDao.__db;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindString(1, "FAILED");
        statement.bindLong(2, this.id);
        // The outer finally returns the statement to the shared pool even if the transaction
        // throws.
        try {
            appDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marking success before endTransaction commits the update. If executeUpdateDelete
                // throws, this step is skipped and the change rolls back.
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
        // Returns Unit so Kotlin callers see a Unit-typed result.
        return Unit.INSTANCE;
    }
}
