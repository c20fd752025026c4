package com.example.omrg.data.local;

import app.cache.AnnouncementDaos;
import app.cache.CacheDaos;
import app.cache.CacheSqlStatement;
import app.cache.CacheStatements;
import app.cache.DatabaseCallbacks;
import app.cache.LeaderDao;
import app.cache.LeaderDao_Impl;
import app.cache.ProfileDao;
import app.cache.RefereeDao;
import app.cache.RefereeDao_Impl;
import app.cache.UpsertAdapter;

import app.db.DatabaseConfig;
import app.db.InvalidationTracker;
import app.db.OpenHelperDelegate;

import app.sqlite.CheckinStats;
import app.sqlite.impl.RefereeHeaderContent;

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
  // The DAO fields are volatile so the unlocked first read in each getter sees a fully constructed
  // DAO that another thread published.
  public volatile RefereeDao_Impl cachedScoreDao;

  public volatile LeaderDao_Impl cachedLineupDao;

  public volatile ProfileDao homeCacheDao;

  public volatile CacheDaos formCacheDao;

  public volatile CacheStatements userInfoDao;

  public volatile AnnouncementDaos announcementDao;

  @Override
  public final CheckinStats createOpenHelper(final DatabaseConfig config) {
    final OpenHelperDelegate _openCallback = new OpenHelperDelegate(config, new DatabaseCallbacks(this));
    final Context _context = config.context;
    // The helper opens the database under this name. Changing the string points it at a different
    // database.
    return new RefereeHeaderContent(_context, "omrg_database", _openCallback);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker is given these six tables and nothing else. The empty maps register no shadow
    // tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cached_scores","cached_lineups","form_cache","user_info","announcements","home_cache");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    // Every DAO type maps to an empty list, meaning none of them needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RefereeDao.class, Collections.emptyList());
    _typeConvertersMap.put(LeaderDao.class, Collections.emptyList());
    _typeConvertersMap.put(CacheStatements.class, Collections.emptyList());
    _typeConvertersMap.put(CacheDaos.class, Collections.emptyList());
    _typeConvertersMap.put(AnnouncementDaos.class, Collections.emptyList());
    _typeConvertersMap.put(ProfileDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // Returns a fresh empty set on every call, so no auto-migration specs are required.
    final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<Class<?>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
    // No auto-migrations are supplied, whatever specs are passed in.
    final List<Object> _autoMigrations = new ArrayList<Object>();
    return _autoMigrations;
  }

  @Override
  public final RefereeDao scoreDao() {
    // Double-checked locking. The fast path skips the lock once the DAO exists. The second check
    // inside the lock keeps racing threads from each building one.
    if (cachedScoreDao != null) {
      return cachedScoreDao;
    } else {
      synchronized(this) {
        if(cachedScoreDao == null) {
          cachedScoreDao = new RefereeDao_Impl(this);
        }
        return cachedScoreDao;
      }
    }
  }

  @Override
  public final LeaderDao lineupDao() {
    if (cachedLineupDao != null) {
      return cachedLineupDao;
    } else {
      synchronized(this) {
        if(cachedLineupDao == null) {
          cachedLineupDao = new LeaderDao_Impl(this);
        }
        return cachedLineupDao;
      }
    }
  }

  @Override
  public final CacheDaos formCacheDao() {
    if (formCacheDao != null) {
      return formCacheDao;
    } else {
      synchronized(this) {
        if(formCacheDao == null) {
          formCacheDao = new CacheDaos(this);
        }
        return formCacheDao;
      }
    }
  }

  @Override
  public final ProfileDao homeCacheDao() {
    if (homeCacheDao != null) {
      return homeCacheDao;
    } else {
      synchronized(this) {
        if(homeCacheDao == null) {
          // This DAO is built without a database reference, unlike the others.
          final ProfileDao _dao = new ProfileDao();
          // The adapter and statements are created but not stored.
          new UpsertAdapter(this);
          new CacheSqlStatement(this, 15);
          new CacheSqlStatement(this, 16);
          new CacheSqlStatement(this, 17);
          // The field is assigned only after the extra constructors return. If one throws,
          // homeCacheDao stays null and the next call retries the whole block.
          homeCacheDao = _dao;
        }
        return homeCacheDao;
      }
    }
  }

  @Override
  public final CacheStatements userInfoDao() {
    if (userInfoDao != null) {
      return userInfoDao;
    } else {
      synchronized(this) {
        if(userInfoDao == null) {
          userInfoDao = new CacheStatements(this);
        }
        return userInfoDao;
      }
    }
  }

  @Override
  public final AnnouncementDaos announcementDao() {
    if (announcementDao != null) {
      return announcementDao;
    } else {
      synchronized(this) {
        if(announcementDao == null) {
          announcementDao = new AnnouncementDaos(this);
        }
        return announcementDao;
      }
    }
  }
}
