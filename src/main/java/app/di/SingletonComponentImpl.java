/*
 * Application-wide component holding one provider per app-level binding, from encrypted
 * preferences and the database through HTTP clients, APIs and repositories to the scoring lock
 * manager. The constructor creates every provider and passes this instance, so providers can reach
 * the component's other fields. Most providers come from ComponentProviders.create with an integer
 * key. The last seven are SwitchingProvider instances with category 0, wrapped in DoubleCheck.
 * Child components reach this graph through retainedComponentBuilder, and MainActivityInjector
 * reads its provider fields directly.
 */
package app.di;

import app.cache.ServiceCBuilder;
import app.providers.ComponentProviders;
import app.retained.ActivityRetainedCBuilder;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Set;

public final class SingletonComponentImpl extends SingletonComponentBase {
  public final ApplicationContextModule applicationContextModule;

  /**
   * Self reference, handed to child builders such as ActivityRetainedCBuilder.
   */
  public final SingletonComponentImpl singletonComponent = this;

  /**
   * Every provider field is typed as a raw Provider, so callers must cast the result of get, as
   * MainActivityInjector does.
   */
  public final Provider encryptedPrefsProvider;

  public final Provider provideSessionStoreProvider;

  public final Provider appDatabaseProvider;

  public final Provider networkMonitorProvider;

  public final Provider authInterceptorProvider;

  public final Provider loggingInterceptorProvider;

  public final Provider okHttpClientProvider;

  public final Provider gsonProvider;

  public final Provider retrofitProvider;

  public final Provider refereeApiProvider;

  public final Provider scoreSyncServiceProvider;

  public final Provider leaderApiProvider;

  public final Provider lineupSyncServiceProvider;

  public final Provider bindSyncManagerProvider;

  public final Provider tabPreferenceStoreProvider;

  public final Provider cacheStartupInitializerProvider;

  public final Provider authApiProvider;

  public final Provider userPreferencesProvider;

  public final Provider authRepositoryProvider;

  public final Provider checkinApiProvider;

  public final Provider checkinRepositoryProvider;

  public final Provider publicRetrofitProvider;

  public final Provider announcementApiProvider;

  public final Provider announcementRepositoryProvider;

  public final Provider homeApiProvider;

  public final Provider profileCacheProvider;

  public final Provider homeRepositoryProvider;

  public final Provider leaderRepositoryProvider;

  public final Provider refereeDataSourceProvider;

  public final Provider formStorageProvider;

  public final Provider scoringLockApiProvider;

  public final Provider scoringLockManagerProvider;

  public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam) {

    this.applicationContextModule = applicationContextModuleParam;
    // Each provider gets this component and an integer key that selects its binding. Keys 0
    // through 31 each appear exactly once across the create and SwitchingProvider calls. Field
    // order does not follow key order; for example, key 0 is the session store set on the next
    // line.
    this.encryptedPrefsProvider = ComponentProviders.create(this, 1);
    this.provideSessionStoreProvider = ComponentProviders.create(this, 0);
    this.appDatabaseProvider = ComponentProviders.create(this, 3);
    this.networkMonitorProvider = ComponentProviders.create(this, 4);
    this.authInterceptorProvider = ComponentProviders.create(this, 9);
    this.loggingInterceptorProvider = ComponentProviders.create(this, 10);
    this.okHttpClientProvider = ComponentProviders.create(this, 8);
    this.gsonProvider = ComponentProviders.create(this, 11);
    this.retrofitProvider = ComponentProviders.create(this, 7);
    this.refereeApiProvider = ComponentProviders.create(this, 6);
    this.scoreSyncServiceProvider = ComponentProviders.create(this, 5);
    this.leaderApiProvider = ComponentProviders.create(this, 13);
    this.lineupSyncServiceProvider = ComponentProviders.create(this, 12);
    this.bindSyncManagerProvider = ComponentProviders.create(this, 2);
    this.tabPreferenceStoreProvider = ComponentProviders.create(this, 14);
    this.cacheStartupInitializerProvider = ComponentProviders.create(this, 15);
    this.authApiProvider = ComponentProviders.create(this, 17);
    this.userPreferencesProvider = ComponentProviders.create(this, 18);
    this.authRepositoryProvider = ComponentProviders.create(this, 16);
    this.checkinApiProvider = ComponentProviders.create(this, 20);
    this.checkinRepositoryProvider = ComponentProviders.create(this, 19);
    this.publicRetrofitProvider = ComponentProviders.create(this, 23);
    this.announcementApiProvider = ComponentProviders.create(this, 22);
    this.announcementRepositoryProvider = ComponentProviders.create(this, 21);
    this.homeApiProvider = ComponentProviders.create(this, 25);
    // From here on the providers are SwitchingProvider with category 0, the same class
    // ViewModelComponentBuilderImpl uses with category 1. DoubleCheck makes each one return a
    // single cached instance for the component's life. Key 24 for the home repository appears
    // after key 26, which is allowed because keys are not ordered.
    this.profileCacheProvider = DoubleCheck.provider(new SwitchingProvider(this, 26, 0));
    this.homeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 24, 0));
    this.leaderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 27, 0));
    this.refereeDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 28, 0));
    this.formStorageProvider = DoubleCheck.provider(new SwitchingProvider(this, 29, 0));
    this.scoringLockApiProvider = DoubleCheck.provider(new SwitchingProvider(this, 31, 0));
    this.scoringLockManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 30, 0));

  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call creates a fresh builder and sets its singletonComponent field directly, so
    // retained components hang off this graph.
    ActivityRetainedCBuilder builder = new ActivityRetainedCBuilder();
    builder.singletonComponent = singletonComponent;
    return builder;
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Returning an empty set supplies no value, so Hilt's default for the fragment getContext fix
    // applies.
    return Collections.<Boolean>emptySet();
  }
}
