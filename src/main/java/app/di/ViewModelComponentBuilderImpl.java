/*
 * Builds a view model component for Hilt's view model factory. Callers set a SavedStateHandle and
 * a ViewModelLifecycle, then build checks that both were given and fills a new component with
 * twelve view model providers. Each provider is a SwitchingProvider over the singleton component,
 * with a key from 0 to 11 and category 1. ActivityComponentImpl creates a new builder for each
 * factory and each getViewModelComponentBuilder call, so builders are not shared.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
  public final SingletonComponentImpl singletonComponent;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // checkNotNull throws on a null handle, so a null never reaches build.
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // Both setters must be called first. checkBuilderRequirement throws an IllegalStateException
    // naming the missing class if either value is still null.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    // The component is created empty, and its public provider fields are assigned afterwards.
    // getHiltViewModelMap reads those fields, so it relies on the component having come from this
    // method.
    ViewModelComponentImpl viewModelComponent = new ViewModelComponentImpl();
    SingletonComponentImpl singletonComponent = this.singletonComponent;
    // The last argument 1 selects the view model bindings.
    viewModelComponent.loginViewModelProvider = new SwitchingProvider(singletonComponent, 0, 1);
    // Keys follow the same order as the names in getViewModelKeys. For example, key 4 is the
    // provider stored under checkin.CheckinViewModel.
    viewModelComponent.changePhoneViewModelProvider = new SwitchingProvider(singletonComponent, 1, 1);
    viewModelComponent.changePasswordViewModelProvider = new SwitchingProvider(singletonComponent, 2, 1);
    viewModelComponent.checkinApplyViewModelProvider = new SwitchingProvider(singletonComponent, 3, 1);
    viewModelComponent.checkinViewModelProvider = new SwitchingProvider(singletonComponent, 4, 1);
    viewModelComponent.homeViewModelProvider = new SwitchingProvider(singletonComponent, 5, 1);
    viewModelComponent.leaderApplyViewModelProvider = new SwitchingProvider(singletonComponent, 6, 1);
    viewModelComponent.lineupEditViewModelProvider = new SwitchingProvider(singletonComponent, 7, 1);
    viewModelComponent.refereeApplyViewModelProvider = new SwitchingProvider(singletonComponent, 8, 1);
    viewModelComponent.refereeViewModelProvider = new SwitchingProvider(singletonComponent, 9, 1);
    viewModelComponent.authViewModelProvider = new SwitchingProvider(singletonComponent, 10, 1);
    viewModelComponent.resetPasswordViewModelProvider = new SwitchingProvider(singletonComponent, 11, 1);
    return viewModelComponent;
  }
}
