/*
 * Collects an Activity and then builds an ActivityComponentImpl from the singleton and retained
 * components fixed at construction; activity(...) has to run before build(), which otherwise fails
 * through checkBuilderRequirement.
 */
package app.builder;

import android.app.Activity;

import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds an activity's component under its retained component.
 */
public final class ComponentBuilderImpl implements ActivityComponentBuilder {
  public final SingletonComponentImpl singletonComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponent;
  public Activity activity;

  public ComponentBuilderImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  /**
   * Returns this builder so build() can follow in the same chain.
   */
  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    // A null activity is rejected here, at the setter, rather than later in build().
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public ActivityComponent build() {
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new ActivityComponentImpl(singletonComponent, activityRetainedComponent);
  }
}
