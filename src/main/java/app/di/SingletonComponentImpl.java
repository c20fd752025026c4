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

/**
 * Application-wide component. Each provider field resolves one binding by the integer id it was
 * created with.
 */
public final class SingletonComponentImpl extends SingletonComponentBase {
  public final ApplicationContextModule applicationContextModule;

  public final SingletonComponentImpl singletonComponent = this;

  public final Provider cacheFreshnessServiceProvider;

  public final Provider provideSessionStoreProvider;

  public final Provider cacheInvalidationServiceProvider;

  public final Provider syncCoordinatorImplProvider;

  public final Provider offlineFirstSyncManagerProvider;

  public final Provider mutationOutboxRepositoryImplProvider;

  public final Provider schemaFaultDiagnosticEngineProvider;

  public final Provider networkMonitorServiceProvider;

  public final Provider conflictResolutionEngineImplProvider;

  public final Provider syncManagerProvider;

  public final Provider settingsSystemBridgeImplProvider;

  public final Provider retryQueueServiceProvider;

  public final Provider connectivityServiceProvider;

  public final Provider bindSyncManagerProvider;

  public final Provider tabPreferenceStoreProvider;

  public final Provider cacheStartupInitializerProvider;

  public final Provider binding17Provider;

  public final Provider binding18Provider;

  public final Provider binding16Provider;

  public final Provider binding20Provider;

  public final Provider binding19Provider;

  public final Provider binding23Provider;

  public final Provider binding22Provider;

  public final Provider binding21Provider;

  public final Provider binding25Provider;

  public final Provider binding26Provider;

  public final Provider binding24Provider;

  public final Provider binding27Provider;

  public final Provider binding28Provider;

  public final Provider binding29Provider;

  public final Provider binding31Provider;

  public final Provider binding30Provider;

  public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam) {

    this.applicationContextModule = applicationContextModuleParam;
    // The id given to ComponentProviders.create selects the binding, so each field must keep its
    // id. These lines are not in id order.
    this.cacheFreshnessServiceProvider = ComponentProviders.create(this, 1);
    this.provideSessionStoreProvider = ComponentProviders.create(this, 0);
    this.cacheInvalidationServiceProvider = ComponentProviders.create(this, 3);
    this.syncCoordinatorImplProvider = ComponentProviders.create(this, 4);
    this.offlineFirstSyncManagerProvider = ComponentProviders.create(this, 9);
    this.mutationOutboxRepositoryImplProvider = ComponentProviders.create(this, 10);
    this.schemaFaultDiagnosticEngineProvider = ComponentProviders.create(this, 8);
    this.networkMonitorServiceProvider = ComponentProviders.create(this, 11);
    this.conflictResolutionEngineImplProvider = ComponentProviders.create(this, 7);
    this.syncManagerProvider = ComponentProviders.create(this, 6);
    this.settingsSystemBridgeImplProvider = ComponentProviders.create(this, 5);
    this.retryQueueServiceProvider = ComponentProviders.create(this, 13);
    this.connectivityServiceProvider = ComponentProviders.create(this, 12);
    this.bindSyncManagerProvider = ComponentProviders.create(this, 2);
    this.tabPreferenceStoreProvider = ComponentProviders.create(this, 14);
    this.cacheStartupInitializerProvider = ComponentProviders.create(this, 15);
    this.binding17Provider = ComponentProviders.create(this, 17);
    this.binding18Provider = ComponentProviders.create(this, 18);
    this.binding16Provider = ComponentProviders.create(this, 16);
    this.binding20Provider = ComponentProviders.create(this, 20);
    this.binding19Provider = ComponentProviders.create(this, 19);
    this.binding23Provider = ComponentProviders.create(this, 23);
    this.binding22Provider = ComponentProviders.create(this, 22);
    this.binding21Provider = ComponentProviders.create(this, 21);
    this.binding25Provider = ComponentProviders.create(this, 25);
    // These seven use SwitchingProvider with kind 0 rather than the view model kind 1. DoubleCheck
    // makes each one created on first get and reused afterwards.
    this.binding26Provider = DoubleCheck.provider(new SwitchingProvider(this, 26, 0));
    this.binding24Provider = DoubleCheck.provider(new SwitchingProvider(this, 24, 0));
    this.binding27Provider = DoubleCheck.provider(new SwitchingProvider(this, 27, 0));
    this.binding28Provider = DoubleCheck.provider(new SwitchingProvider(this, 28, 0));
    this.binding29Provider = DoubleCheck.provider(new SwitchingProvider(this, 29, 0));
    this.binding31Provider = DoubleCheck.provider(new SwitchingProvider(this, 31, 0));
    this.binding30Provider = DoubleCheck.provider(new SwitchingProvider(this, 30, 0));

  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // A new builder on each call, carrying this component so the retained components built from it
    // share its bindings.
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
    // No value is bound for this flag, so Hilt applies its default behaviour.
    return Collections.<Boolean>emptySet();
  }
}
