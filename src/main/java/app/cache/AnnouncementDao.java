/*
 * Reads and writes announcements through CoroutinesRoom on AppDatabase_Impl, handing each
 * operation to a CacheQueryCallable whose first number selects what it runs: 0 for the insert, 2
 * for the recent-list query. The boolean given to execute asks for a transaction on the write and
 * none on the read.
 */
package app.cache;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import com.example.omrg.data.local.AnnouncementEntity;
import com.example.omrg.data.local.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AnnouncementDao {

    public final AppDatabase_Impl database;

    public final UpsertAdapter insertAdapter;

    public final CacheSqlStatement markReadStatement;

    /**
     * Adapter kind 0 inserts announcements. Statement kinds 0, 1 and 2 are the mark-read,
     * delete-all and age-based delete.
     */
    public AnnouncementDao(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new UpsertAdapter(appDatabase_Impl, 0);
        this.markReadStatement = new CacheSqlStatement(appDatabase_Impl, 0);
        new CacheSqlStatement(appDatabase_Impl, 1);
        new CacheSqlStatement(appDatabase_Impl, 2);
    }

    public Object insertAll(final List<AnnouncementEntity> announcements, final Continuation<? super Unit> continuation) {
        // The list is copied first, so adding to or removing from the caller's list afterwards
        // does not change which rows are inserted.
        return CoroutinesRoom.execute(database, true, new CacheQueryCallable(0, this, new ArrayList<>(announcements)), continuation);
    }

    /** The newest announcements first, at most limit of them. */
    public Object getRecentAnnouncements(final int limit, final Continuation<? super List<AnnouncementEntity>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM announcements ORDER BY publish_time DESC LIMIT ?", 1);
        // The single placeholder is the LIMIT: 20 returns the newest 20, 0 returns an empty list,
        // and SQLite treats a negative limit as no limit.
        _statement.bindLong(1, limit);
        return CoroutinesRoom.execute(database, false, new CacheQueryCallable(2, this, _statement), continuation);
    }
}
