/*
 * Dagger factory for ScoringLockManager, which takes a Context and a ScoringLockApi. The qualifier
 * metadata marks the Context as the Hilt application context, so the manager is never tied to a
 * single screen. create stores the two providers, and get reads both in order and passes them
 * through newInstance to the constructor, building a new manager on each call.
 */
package com.example.omrg.data.sync;

import android.content.Context;

import com.example.omrg.data.api.ScoringLockApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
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
public final class ScoringLockManager_Factory implements Factory<ScoringLockManager> {
  // Supplies the context bound to the ApplicationContext qualifier.
  private final Provider<Context> contextProvider;

  private final Provider<ScoringLockApi> scoringLockApiProvider;

  public ScoringLockManager_Factory(Provider<Context> contextProvider,
      Provider<ScoringLockApi> scoringLockApiProvider) {
    this.contextProvider = contextProvider;
    this.scoringLockApiProvider = scoringLockApiProvider;
  }

  @Override
  public ScoringLockManager get() {
    return newInstance(contextProvider.get(), scoringLockApiProvider.get());
  }

  public static ScoringLockManager_Factory create(Provider<Context> contextProvider,
      Provider<ScoringLockApi> scoringLockApiProvider) {
    return new ScoringLockManager_Factory(contextProvider, scoringLockApiProvider);
  }

  public static ScoringLockManager newInstance(Context context, ScoringLockApi scoringLockApi) {
    return new ScoringLockManager(context, scoringLockApi);
  }
}
