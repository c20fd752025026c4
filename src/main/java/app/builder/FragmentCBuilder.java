/*
 * Takes a Fragment and then builds a FragmentComponentImpl chained to the singleton, retained and
 * activity components supplied at construction; fragment(...) must be called first, or build()
 * fails its requirement check.
 */
package app.builder;

import androidx.fragment.app.Fragment;

import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import app.di.FragmentComponentImpl;
import app.di.SingletonComponentImpl;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds a fragment's component under its activity's component.
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {
  public final SingletonComponentImpl singletonComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponent;
  public final ActivityComponentImpl activityComponent;
  public Fragment fragment;

  public FragmentCBuilder(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
  }

  /**
   * Returns the same builder, letting build() chain after it.
   */
  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    // checkNotNull turns a null fragment into an immediate failure at this call.
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public FragmentComponent build() {
    // Fails when fragment(...) was never called, since fragment is then still null.
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent);
  }
}
