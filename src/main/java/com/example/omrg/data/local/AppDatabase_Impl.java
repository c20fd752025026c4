/*
 * Room database implementation. createOpenHelper wraps a RoomOpenHelper with DatabaseCallbacks in
 * a framework SQLite helper for the file omrg_database, and the callbacks report back through
 * onDatabaseOpened, which keeps the connection and starts invalidation tracking. The tracker
 * watches six cache tables, the same six that clearAllTables empties. Each DAO accessor builds its
 * DAO at most once, under a lock on this database, and caches it in a volatile field. No type
 * converters, auto-migration specs or auto-migrations are declared.
 */
package com.example.omrg.data.local;

import app.cache.AnnouncementDao;
import app.cache.CacheSqlStatement;
import app.cache.CachedLineupDao;
import app.cache.CachedLineupDao_Impl;
import app.cache.CachedScoreDao;
import app.cache.CachedScoreDao_Impl;
import app.cache.DatabaseCallbacks;
import app.cache.FormCacheDao;
import app.cache.HomeCacheDao;
import app.cache.UpsertAdapter;
import app.cache.UserInfoDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unlocked null check in the accessors sees a fully built DAO; these fields
  // are written only inside synchronized(this).
  public volatile CachedScoreDao_Impl cachedScoreDao;

  public volatile CachedLineupDao_Impl cachedLineupDao;

  public volatile HomeCacheDao homeCacheDao;

  public volatile FormCacheDao formCacheDao;

  public volatile UserInfoDao userInfoDao;

  public volatile AnnouncementDao announcementDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The two trailing strings go to Room as the identity and legacy schema hashes, here the same
    // literal.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DatabaseCallbacks(this), "omrg_database_v6", "omrg_database_v6");
    final Context _context = config.context;
    // The file name differs from the hash strings above; the two false flags are
    // useNoBackupDirectory and allowDataLossOnRecovery.
    return new FrameworkSQLiteOpenHelper(_context, "omrg_database", _openCallback, false, false);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers hear only of changes to tables named here, so a new table has to be added both to
    // this list and to the list in clearAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cached_scores","cached_lineups","form_cache","user_info","announcements","home_cache");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO maps to an empty list, so none of them needs a type converter.
    _typeConvertersMap.put(CachedScoreDao.class, Collections.emptyList());
    _typeConvertersMap.put(CachedLineupDao.class, Collections.emptyList());
    _typeConvertersMap.put(FormCacheDao.class, Collections.emptyList());
    _typeConvertersMap.put(UserInfoDao.class, Collections.emptyList());
    _typeConvertersMap.put(AnnouncementDao.class, Collections.emptyList());
    _typeConvertersMap.put(HomeCacheDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // Empty set and, below, an empty list: no auto-migrations are registered.
    final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<Class<?>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(final Map autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public final CachedScoreDao scoreDao() {
    // Double-checked locking: once the DAO exists the first read skips the lock, and the second
    // check inside the lock stops two threads that both saw null from each building a DAO. Every
    // other accessor follows the same pattern.
    if (cachedScoreDao != null) {
      return cachedScoreDao;
    } else {
      synchronized(this) {
        if(cachedScoreDao == null) {
          cachedScoreDao = new CachedScoreDao_Impl(this);
        }
        return cachedScoreDao;
      }
    }
  }

  @Override
  public final CachedLineupDao lineupDao() {
    if (cachedLineupDao != null) {
      return cachedLineupDao;
    } else {
      synchronized(this) {
        if(cachedLineupDao == null) {
          cachedLineupDao = new CachedLineupDao_Impl(this);
        }
        return cachedLineupDao;
      }
    }
  }

  @Override
  public final FormCacheDao formCacheDao() {
    if (formCacheDao != null) {
      return formCacheDao;
    } else {
      synchronized(this) {
        if(formCacheDao == null) {
          formCacheDao = new FormCacheDao(this);
        }
        return formCacheDao;
      }
    }
  }

  @Override
  public final HomeCacheDao homeCacheDao() {
    if (homeCacheDao != null) {
      return homeCacheDao;
    } else {
      synchronized(this) {
        if(homeCacheDao == null) {
          // The DAO is held in a local and assigned to the volatile field only after the objects
          // below are built, so other threads never see it before that work ends.
          final HomeCacheDao _dao = new HomeCacheDao(this);
          // The adapter and statements are created but not stored.
          new UpsertAdapter(this);
          new CacheSqlStatement(this, 15);
          new CacheSqlStatement(this, 16);
          new CacheSqlStatement(this, 17);
          homeCacheDao = _dao;
        }
        return homeCacheDao;
      }
    }
  }

  @Override
  public final UserInfoDao userInfoDao() {
    if (userInfoDao != null) {
      return userInfoDao;
    } else {
      synchronized(this) {
        if(userInfoDao == null) {
          userInfoDao = new UserInfoDao(this);
        }
        return userInfoDao;
      }
    }
  }

  @Override
  public final AnnouncementDao announcementDao() {
    if (announcementDao != null) {
      return announcementDao;
    } else {
      synchronized(this) {
        if(announcementDao == null) {
          announcementDao = new AnnouncementDao(this);
        }
        return announcementDao;
      }
    }
  }

  /** Called by DatabaseCallbacks.onOpen: keeps the open database and starts invalidation tracking. */
  public final void onDatabaseOpened(final SupportSQLiteDatabase db) {
    // The connection is stored in the inherited field before the tracker is started on the same
    // db.
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries are allowed, since the
    // deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction. If one throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back, leaving every table as it was.
      super.beginTransaction();
      for (String table : new String[] {"cached_scores", "cached_lineups", "form_cache", "user_info", "announcements", "home_cache"}) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, even after a failed delete. The FULL checkpoint writes the
      // write-ahead log back into the database file, and the cursor is closed at once because its
      // rows are never read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
