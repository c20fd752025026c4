/*
 * Dagger factory for LineupSyncService, which needs a LeaderApi and a Gson. create stores the two
 * providers; each get reads both, LeaderApi first, and passes the values to newInstance, which
 * calls the constructor directly. The factory keeps no instance, so any sharing under the declared
 * singleton scope comes from outside it.
 */
package com.example.omrg.data.sync;

import com.example.omrg.data.api.LeaderApi;
import com.google.gson.Gson;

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
public final class LineupSyncService_Factory implements Factory<LineupSyncService> {
  private final Provider<LeaderApi> leaderApiProvider;

  private final Provider<Gson> gsonProvider;

  public LineupSyncService_Factory(Provider<LeaderApi> leaderApiProvider,
      Provider<Gson> gsonProvider) {
    this.leaderApiProvider = leaderApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LineupSyncService get() {
    // Both providers are queried on every call, and the result is not cached.
    return newInstance(leaderApiProvider.get(), gsonProvider.get());
  }

  public static LineupSyncService_Factory create(Provider<LeaderApi> leaderApiProvider,
      Provider<Gson> gsonProvider) {
    return new LineupSyncService_Factory(leaderApiProvider, gsonProvider);
  }

  public static LineupSyncService newInstance(LeaderApi leaderApi, Gson gson) {
    return new LineupSyncService(leaderApi, gson);
  }
}
