/*
 * Room DAO for the single cached user. An upsert adapter writes the row, a delete statement clears
 * the table, and observeUser turns a one-row query into a Flow. Writes run through
 * CoroutinesRoom.execute in a transaction. clearUser delegates to ClearCacheTransaction, which is
 * given this DAO.
 */
package app.cache;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import com.example.omrg.data.local.AppDatabase_Impl;
import com.example.omrg.data.local.UserInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class UserInfoDao {

    public final AppDatabase_Impl database;

    public final UpsertAdapter userInfoAdapter;

    public final CacheSqlStatement userInfoStatement;

    public UserInfoDao(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.userInfoAdapter = new UpsertAdapter(appDatabase_Impl, 5);
        // Kind 18 is not a listed case, so this statement runs DELETE FROM user_info.
        this.userInfoStatement = new CacheSqlStatement(appDatabase_Impl, 18);
    }

    /** The cached user, or null when none is cached; emits again when user_info changes. */
    @SuppressWarnings("unchecked")
    public Flow<UserInfo> observeUser() {
        // There is no ORDER BY, so if several rows exist the one returned is not fixed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_info LIMIT 1", 0);
        // The table list tells Room which changes re-run the query; the double cast only converts
        // the raw Flow type.
        return (Flow<UserInfo>) (Flow<?>) CoroutinesRoom.createFlow(database, false, new String[] {"user_info"}, new CacheQueryCallable(7, this, _statement));
    }

    public Object insertOrUpdate(final UserInfo userInfo, final Continuation<? super Unit> continuation) {
        // true runs the write inside a transaction, like clearUser below.
        return CoroutinesRoom.execute(database, true, new CacheQueryCallable(6, this, userInfo), continuation);
    }

    @SuppressWarnings("unchecked")
    public Object clearUser(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new ClearCacheTransaction(this), continuation);
    }
}
