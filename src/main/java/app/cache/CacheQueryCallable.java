/*
 * Runs one Room database operation when called, picked by kind: a batch or single upsert of
 * announcements, form cache entries or user info, a one-parameter update or delete through a
 * shared statement, or a cursor read that maps rows into entities. Writes run inside a begin,
 * set-successful, end transaction and return Unit.INSTANCE. Reads open a cursor through DBUtil,
 * look up columns by name, and return a list, one entity or null. finalize() goes with the default
 * read path and releases its query for kind 7 only.
 */
package app.cache;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.omrg.data.local.AnnouncementEntity;
import com.example.omrg.data.local.AppDatabase;
import com.example.omrg.data.local.AppDatabase_Impl;
import com.example.omrg.data.local.FormCache;
import com.example.omrg.data.local.UserInfo;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * kind selects the operation, owner supplies the database holder, and argument carries the input.
 * The casts expect owner to be AnnouncementDao for 0 to 2, FormCacheDao for 3 to 5, and
 * UserInfoDao from 6 up.
 */
public final class CacheQueryCallable implements Callable {
    /**
     * Values 0 to 6 have their own cases; any other value, 7 included, takes the default user info
     * read.
     */
    public final int kind;

    public final Object owner;

    public final Object argument;

    public CacheQueryCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // Write cases return Unit.INSTANCE. Read cases return an ArrayList, a single entity, or
        // null when no row matches.
        switch (this.kind) {
            case 0: {
                AnnouncementDao announcementDao = (AnnouncementDao) this.owner;
                AppDatabase appDB = announcementDao.database;
                // The transaction wraps the whole batch. If any insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back every row. For
                // example, if the third of three inserts fails, none of the three are kept.
                appDB.beginTransaction();
                try {
                    UpsertAdapter adapter = announcementDao.insertAdapter;
                    ArrayList entities = (ArrayList) this.argument;
                    // One compiled statement serves every row, and each bind overwrites the
                    // previous row's values. An empty list commits an empty transaction.
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        for (Object entity : entities) {
                            adapter.bind(statement, entity);
                            statement.executeInsert();
                        }
                    } finally {
                        // The statement goes back to the adapter before the transaction ends, even
                        // when an insert throws.
                        adapter.release(statement);
                    }
                    appDB.setTransactionSuccessful();
                } finally {
                    appDB.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AnnouncementDao announcementDao = (AnnouncementDao) this.owner;
                SharedSQLiteStatement markRead = announcementDao.markReadStatement;
                AppDatabase appDB = announcementDao.database;
                // The statement is acquired and bound before the transaction begins. The outer
                // finally releases it even if beginTransaction or the update throws.
                SupportSQLiteStatement statement = markRead.acquire();
                // The announcement id string fills the single placeholder.
                statement.bindString(1, (String) this.argument);
                try {
                    appDB.beginTransaction();
                    try {
                        // The affected row count is discarded, so an id that matches nothing still
                        // commits successfully.
                        statement.executeUpdateDelete();
                        appDB.setTransactionSuccessful();
                    } finally {
                        appDB.endTransaction();
                    }
                } finally {
                    markRead.release(statement);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AppDatabase_Impl database = ((AnnouncementDao) this.owner).database;
                RoomSQLiteQuery roomQuery = (RoomSQLiteQuery) this.argument;
                // false skips copying the result into an in-memory cursor, and null means no
                // cancellation signal.
                Cursor query = DBUtil.query(database, roomQuery, false, null);
                ArrayList<AnnouncementEntity> announcementEntities;
                try {
                    // Each lookup throws if the result lacks that column, so the query must select
                    // all six names.
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "publish_time");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "is_read");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "cached_at");
                    // getCount presizes the list to the number of rows.
                    announcementEntities = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // is_read is stored as an integer; any nonzero value maps to true. For
                        // example, 1 gives true and 0 gives false.
                        announcementEntities.add(new AnnouncementEntity(query.getString(columnIndex), query.getString(columnIndex2), query.getString(columnIndex3), query.getString(columnIndex4), query.getInt(columnIndex5) != 0, query.getLong(columnIndex6)));
                    }
                } finally {
                    // Both the cursor and the RoomSQLiteQuery are freed on success and on failure,
                    // so the caller must not reuse the query afterwards.
                    query.close();
                    roomQuery.release();
                }
                return announcementEntities;
            }
            case 3: {
                FormCacheDao formCacheDao = (FormCacheDao) this.owner;
                AppDatabase appDB = formCacheDao.database;
                // This is a single-entity version of the case 0 pattern: one bind, one insert, and
                // rollback if the insert throws.
                appDB.beginTransaction();
                try {
                    UpsertAdapter adapter = formCacheDao.insertAdapter;
                    FormCache formCache = (FormCache) this.argument;
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        adapter.bind(statement, formCache);
                        statement.executeInsert();
                    } finally {
                        adapter.release(statement);
                    }
                    appDB.setTransactionSuccessful();
                } finally {
                    appDB.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                FormCacheDao formCacheDao = (FormCacheDao) this.owner;
                SharedSQLiteStatement deleteStatement = formCacheDao.deleteStatement;
                AppDatabase appDB = formCacheDao.database;
                SupportSQLiteStatement statement = deleteStatement.acquire();
                // The form key fills the single placeholder. A key with no stored row deletes
                // nothing and still commits.
                statement.bindString(1, (String) this.argument);
                try {
                    appDB.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        appDB.setTransactionSuccessful();
                    } finally {
                        appDB.endTransaction();
                    }
                } finally {
                    deleteStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                AppDatabase_Impl database = ((FormCacheDao) this.owner).database;
                RoomSQLiteQuery roomQuery = (RoomSQLiteQuery) this.argument;
                Cursor query = DBUtil.query(database, roomQuery, false, null);
                FormCache cacheSerialized;
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "form_key");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "form_data");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
                    // Only the first row is read, and any further rows are ignored. An empty
                    // result returns null.
                    if (query.moveToFirst()) {
                        cacheSerialized = new FormCache(query.getString(columnIndex), query.getString(columnIndex2), query.getLong(columnIndex3));
                    } else {
                        cacheSerialized = null;
                    }
                } finally {
                    query.close();
                    // The query is released here, unlike in the default path, which leaves that to
                    // finalize.
                    roomQuery.release();
                }
                return cacheSerialized;
            }
            case 6: {
                UserInfoDao userInfoDao = (UserInfoDao) this.owner;
                AppDatabase appDB = userInfoDao.database;
                // This follows the same upsert-in-transaction steps as case 3, using the user info
                // adapter.
                appDB.beginTransaction();
                try {
                    UpsertAdapter adapter = userInfoDao.userInfoAdapter;
                    UserInfo userInfo = (UserInfo) this.argument;
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        adapter.bind(statement, userInfo);
                        statement.executeInsert();
                    } finally {
                        adapter.release(statement);
                    }
                    appDB.setTransactionSuccessful();
                } finally {
                    appDB.endTransaction();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The query is released in finalize() for this kind
                Cursor query2 = DBUtil.query(((UserInfoDao) this.owner).database, (RoomSQLiteQuery) this.argument, false, null);
                Object obj;
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query2, "openid");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query2, "phone");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query2, "name");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query2, "avatar_url");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query2, "nick_name");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query2, "is_referee");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query2, "is_leader");
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query2, "role");
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query2, "user_source");
                    int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query2, "updated_at");
                    if (query2.moveToFirst()) {
                        // id is read without a null check. The text columns after it go through
                        // isNull, so a stored NULL becomes a Java null instead of being read as a
                        // string.
                        String string = query2.getString(columnIndex);
                        String string2 = query2.isNull(columnIndex2) ? null : query2.getString(columnIndex2);
                        String string3 = query2.isNull(columnIndex3) ? null : query2.getString(columnIndex3);
                        String string4 = query2.isNull(columnIndex4) ? null : query2.getString(columnIndex4);
                        String string5 = query2.isNull(columnIndex5) ? null : query2.getString(columnIndex5);
                        String string6 = query2.isNull(columnIndex6) ? null : query2.getString(columnIndex6);
                        // Flags stored as integers become booleans: nonzero is true.
                        boolean isReferee = query2.getInt(columnIndex7) != 0;
                        boolean isLeader = query2.getInt(columnIndex8) != 0;
                        String string7 = query2.isNull(columnIndex9) ? null : query2.getString(columnIndex9);
                        String string8 = query2.isNull(columnIndex10) ? null : query2.getString(columnIndex10);
                        obj = new UserInfo(string, string2, string3, string4, string5, string6, isReferee, isLeader, string7, string8, query2.getLong(columnIndex11));
                    } else {
                        obj = null;
                    }
                } finally {
                    // Only the cursor is closed here; the RoomSQLiteQuery stays held until
                    // finalize runs.
                    query2.close();
                }
                return obj;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // For kind 7, the query is released when the object is finalized. Every other kind goes to
        // Object.finalize.
        switch (this.kind) {
            case 7:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
