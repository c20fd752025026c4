/*
 * Runs the user info DAO's shared statement with no bound values inside a transaction, then
 * returns Unit.INSTANCE.
 */
package app.cache;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.omrg.data.local.AppDatabase;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ClearCacheTransaction implements Callable {
    public final UserInfoDao owner;

    public ClearCacheTransaction(UserInfoDao userInfoDao) {
        this.owner = userInfoDao;
    }

    @Override
    public final Object call() {
        UserInfoDao userInfoDao = this.owner;
        SharedSQLiteStatement clearStatement = userInfoDao.userInfoStatement;
        AppDatabase appDatabase_Impl = userInfoDao.database;
        // Acquired before the transaction starts. The outer finally returns it even if
        // beginTransaction or the update throws.
        SupportSQLiteStatement statement = clearStatement.acquire();
        try {
            appDatabase_Impl.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Reached only when the update returns, so after an exception endTransaction rolls
                // the change back.
                appDatabase_Impl.setTransactionSuccessful();
            } finally {
                appDatabase_Impl.endTransaction();
            }
        } finally {
            clearStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
