/*
 * Updates the sync state of one cached lineup row when called, in one of two modes set by the
 * constructor used. Mode 0 writes a given SyncStatus and update time. Mode 1 marks the row FAILED
 * with an optional error message. Both modes bind values to the DAO's shared statement, run it in
 * a transaction, and release it afterwards.
 */
package app.cache;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.omrg.data.local.AppDatabase;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class SyncStatusUpdateCallable implements Callable {
    public final int mode;
    public final CachedLineupDao_Impl owner;
    /**
     * Holds a SyncStatus in mode 0 and an error message String, possibly null, in mode 1. call
     * casts it according to mode.
     */
    public final Object status;
    public final long updatedAt;
    public final long id;

    public SyncStatusUpdateCallable(CachedLineupDao_Impl dao, SyncStatus syncStatus, long updatedAt, long id) {
        this.mode = 0;
        this.owner = dao;
        this.status = syncStatus;
        this.updatedAt = updatedAt;
        this.id = id;
    }

    public SyncStatusUpdateCallable(CachedLineupDao_Impl dao, String errorMessage, long updatedAt, long id) {
        this.mode = 1;
        this.owner = dao;
        this.status = errorMessage;
        this.updatedAt = updatedAt;
        this.id = id;
    }

    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        long id = this.id;
        long updatedAt = this.updatedAt;
        Object obj = this.status;
        CachedLineupDao_Impl dao = this.owner;
        switch (this.mode) {
            case 0: {
                SharedSQLiteStatement lineupStatement = dao.__preparedStmtOfSetSyncStatus;
                AppDatabase appDB = dao.database;
                SupportSQLiteStatement statement = lineupStatement.acquire();
                SyncStatus syncStatus = (SyncStatus) obj;
                // The enum is stored as the text of its name().
                statement.bindString(1, syncStatus.name());
                statement.bindLong(2, updatedAt);
                statement.bindLong(3, id);
                try {
                    appDB.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        appDB.setTransactionSuccessful();
                    } finally {
                        appDB.endTransaction();
                    }
                } finally {
                    lineupStatement.release(statement);
                }
                return unit;
            }
            // Mode 1 lands here, as would any mode other than 0.
            default: {
                SharedSQLiteStatement failedStatement = dao.__preparedStmtOfMarkSyncFailed;
                AppDatabase appDB2 = dao.database;
                SupportSQLiteStatement statement2 = failedStatement.acquire();
                // The status value is the fixed text FAILED whatever the caller passed.
                statement2.bindString(1, "FAILED");
                String errorMessage = (String) obj;
                // A null message binds SQL NULL instead of a string.
                if (errorMessage == null) {
                    statement2.bindNull(2);
                } else {
                    statement2.bindString(2, errorMessage);
                }
                statement2.bindLong(3, updatedAt);
                statement2.bindLong(4, id);
                // The transaction sits inside the outer try, so the statement is released even if
                // the update or commit fails.
                try {
                    appDB2.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        appDB2.setTransactionSuccessful();
                    } finally {
                        appDB2.endTransaction();
                    }
                } finally {
                    failedStatement.release(statement2);
                }
                return unit;
            }
        }
    }
}
