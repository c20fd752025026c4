/*
 * Dagger factory for SyncManager, which brings together the score and lineup caches, the network
 * monitor and the two sync services. The DAO types are those that AppDatabase's scoreDao and
 * lineupDao return, and the services are those produced by ScoreSyncService_Factory and
 * LineupSyncService_Factory. create stores the five providers, get reads them in constructor
 * order, and newInstance builds the manager. The factory keeps nothing between calls.
 */
package com.example.omrg.data.sync;

import app.cache.CachedLineupDao;
import app.cache.CachedScoreDao;

import data.sync.NetworkMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SyncManager_Factory implements Factory<SyncManager> {
  // The providers are kept in constructor-parameter order; create, get and newInstance all rely on
  // that order, so reordering one means reordering all of them.
  private final Provider<CachedScoreDao> cachedScoreDaoProvider;

  private final Provider<CachedLineupDao> cachedLineupDaoProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<ScoreSyncService> scoreSyncServiceProvider;

  private final Provider<LineupSyncService> lineupSyncServiceProvider;

  public SyncManager_Factory(Provider<CachedScoreDao> cachedScoreDaoProvider,
      Provider<CachedLineupDao> cachedLineupDaoProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ScoreSyncService> scoreSyncServiceProvider,
      Provider<LineupSyncService> lineupSyncServiceProvider) {
    this.cachedScoreDaoProvider = cachedScoreDaoProvider;
    this.cachedLineupDaoProvider = cachedLineupDaoProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.scoreSyncServiceProvider = scoreSyncServiceProvider;
    this.lineupSyncServiceProvider = lineupSyncServiceProvider;
  }

  @Override
  public SyncManager get() {
    // Each provider is asked for its value on every call, in the order the constructor lists its
    // parameters, so a provider that fails stops the build before any later one is read.
    return newInstance(cachedScoreDaoProvider.get(), cachedLineupDaoProvider.get(), networkMonitorProvider.get(), scoreSyncServiceProvider.get(), lineupSyncServiceProvider.get());
  }

  public static SyncManager_Factory create(Provider<CachedScoreDao> cachedScoreDaoProvider,
      Provider<CachedLineupDao> cachedLineupDaoProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ScoreSyncService> scoreSyncServiceProvider,
      Provider<LineupSyncService> lineupSyncServiceProvider) {
    return new SyncManager_Factory(cachedScoreDaoProvider, cachedLineupDaoProvider, networkMonitorProvider, scoreSyncServiceProvider, lineupSyncServiceProvider);
  }

  // Calls the constructor directly, without touching providers, so callers that already hold the
  // five dependencies can build a manager themselves.
  public static SyncManager newInstance(CachedScoreDao cachedScoreDao, CachedLineupDao cachedLineupDao,
      NetworkMonitor networkMonitor, ScoreSyncService scoreSyncService,
      LineupSyncService lineupSyncService) {
    return new SyncManager(cachedScoreDao, cachedLineupDao, networkMonitor, scoreSyncService, lineupSyncService);
  }
}
