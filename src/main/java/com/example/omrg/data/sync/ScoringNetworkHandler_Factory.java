/*
 * Dagger factory for ScoringNetworkHandler, which combines a NetworkMonitor with a
 * ScoringLockManager. The lock manager it receives is the one ScoringLockManager_Factory builds,
 * so getting a handler first resolves that chain. create stores the providers; get reads the
 * monitor, then the lock manager, and newInstance passes both to the constructor.
 */
package com.example.omrg.data.sync;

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
public final class ScoringNetworkHandler_Factory implements Factory<ScoringNetworkHandler> {
  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<ScoringLockManager> scoringLockManagerProvider;

  public ScoringNetworkHandler_Factory(Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ScoringLockManager> scoringLockManagerProvider) {
    this.networkMonitorProvider = networkMonitorProvider;
    this.scoringLockManagerProvider = scoringLockManagerProvider;
  }

  @Override
  public ScoringNetworkHandler get() {
    // A new handler is built on every call; sharing one lock manager depends on how its provider
    // is scoped.
    return newInstance(networkMonitorProvider.get(), scoringLockManagerProvider.get());
  }

  public static ScoringNetworkHandler_Factory create(
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ScoringLockManager> scoringLockManagerProvider) {
    return new ScoringNetworkHandler_Factory(networkMonitorProvider, scoringLockManagerProvider);
  }

  public static ScoringNetworkHandler newInstance(NetworkMonitor networkMonitor,
      ScoringLockManager scoringLockManager) {
    return new ScoringNetworkHandler(networkMonitor, scoringLockManager);
  }
}
