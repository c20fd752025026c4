/*
 * Represents the component kept across configuration changes, sitting between the singleton
 * component and each activity component. It creates activity component builders parented to itself
 * and exposes a single retained lifecycle object.
 */
package app.di;

import app.builder.ComponentBuilderImpl;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent = this;

  public final Provider provideActivityRetainedLifecycleProvider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {

    this.singletonComponent = singletonComponent;
    // DoubleCheck caches the first result, so every getActivityRetainedLifecycle call on this
    // component returns the same lifecycle instance.
    this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());

  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ComponentBuilderImpl(singletonComponent, activityRetainedComponent);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
  }
}
