/*
 * Callable that writes a chosen SyncStatus to one cached score row by id. It binds the status and
 * id into the DAO's shared statement and runs it in a transaction that commits only if the update
 * completes.
 */
package app.cache;

import com.example.omrg.data.local.AppDatabase;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class SetSyncStatusCallable implements Callable {
    public final CachedScoreDao_Impl dao;
    public final long id;
    public final SyncStatus syncStatus;

    public SetSyncStatusCallable(CachedScoreDao_Impl scoreCacheDao, SyncStatus syncStatus, long id) {
        this.dao = scoreCacheDao;
        this.syncStatus = syncStatus;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SharedSQLiteStatement sharedSQLiteStatement;
        CachedScoreDao_Impl scoreCacheDao = this.dao;
        sharedSQLiteStatement = scoreCacheDao.__preparedStmtOfSetSyncStatus;
        AppDatabase appDatabase = scoreCacheDao.__db;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        SyncStatus status = this.syncStatus;
        // The enum constant's name is what gets stored, so renaming a constant changes the text
        // written to the column.
        statement.bindString(1, status.name());
        statement.bindLong(2, this.id);
        try {
            appDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
        } finally {
            // The release sits in a finally, so the shared statement is freed whether the update
            // commits or throws.
            sharedSQLiteStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
