/*
 * Dagger factory for ScoreSyncService, built from a RefereeApi and a Gson. create keeps the two
 * providers; get asks each for a value, RefereeApi first, and newInstance hands them to the
 * constructor. Because the factory stores no result, singleton reuse has to be supplied by
 * whatever holds it.
 */
package com.example.omrg.data.sync;

import com.example.omrg.data.api.RefereeApi;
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
public final class ScoreSyncService_Factory implements Factory<ScoreSyncService> {
  private final Provider<RefereeApi> refereeApiProvider;

  private final Provider<Gson> gsonProvider;

  public ScoreSyncService_Factory(Provider<RefereeApi> refereeApiProvider,
      Provider<Gson> gsonProvider) {
    this.refereeApiProvider = refereeApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ScoreSyncService get() {
    // A fresh pair of values is fetched on each call and a new service is returned.
    return newInstance(refereeApiProvider.get(), gsonProvider.get());
  }

  public static ScoreSyncService_Factory create(Provider<RefereeApi> refereeApiProvider,
      Provider<Gson> gsonProvider) {
    return new ScoreSyncService_Factory(refereeApiProvider, gsonProvider);
  }

  public static ScoreSyncService newInstance(RefereeApi refereeApi, Gson gson) {
    return new ScoreSyncService(refereeApi, gson);
  }
}
