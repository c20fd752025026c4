/*
 * Assembles the activity-retained component for Hilt: the caller sets the public singleton parent
 * and the saved-state holder, then build() checks the holder and creates
 * ActivityRetainedComponentImpl from the parent.
 */
package app.retained;

import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the retained component of an activity under the singleton component.
 */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
  public SingletonComponentImpl singletonComponent;
  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
    this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    // Throws IllegalStateException if savedStateHandleHolder was never set, so the setter must run
    // before build().
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
    return new ActivityRetainedComponentImpl(singletonComponent);
  }
}
