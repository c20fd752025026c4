/*
 * Serves as the per-activity dependency component, holding the singleton and retained components
 * it was built from and handing out builders for child components. View model lookups go through
 * getViewModelKeys, which names the twelve view model classes on offer, and through
 * ViewModelComponentBuilderImpl, which creates their providers. Fragment components are built with
 * this instance as their parent, so fragments reach the same singleton and retained graphs.
 */
package app.di;

import app.builder.FragmentCBuilder;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

public final class ActivityComponentImpl extends ActivityComponentBase {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * Self reference, passed to child builders as the parent activity component.
   */
  public final ActivityComponentImpl activityComponent = this;

  public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call builds a fresh factory that pairs the key set from getViewModelKeys with a new
    // view model component builder. FragmentComponentImpl delegates here, so fragments get the
    // same factory setup.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent));
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent);
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // The fragment builder receives all three ancestor components.
    return new FragmentCBuilder(singletonComponent, activityRetainedComponent, activityComponent);
  }

  @Override
  public Map getViewModelKeys() {
    // Keys are fully qualified class names mapped to TRUE, marking which classes are Hilt view
    // models. The same twelve names key the provider map in ViewModelComponentImpl, so adding a
    // view model means updating both lists. The capacity of 12 matches the entry count.
    return LazyClassKeyMap.of(MapBuilder.<String, Boolean>newMapBuilder(12).put("app.ui.auth.LoginViewModel", Boolean.TRUE).put("app.ui.profile.ChangePhoneViewModel", Boolean.TRUE).put("app.ui.profile.ChangePasswordViewModel", Boolean.TRUE).put("app.ui.apply.CheckinViewModel", Boolean.TRUE).put("checkin.CheckinViewModel", Boolean.TRUE).put("app.home.HomeViewModel", Boolean.TRUE).put("app.ui.apply.LeaderApplyViewModel", Boolean.TRUE).put("app.leader.lineup.LineupEditViewModel", Boolean.TRUE).put("app.ui.apply.RefereeApplyViewModel", Boolean.TRUE).put("app.ui.referee.RefereeViewModel", Boolean.TRUE).put("app.ui.auth.AuthViewModel", Boolean.TRUE).put("app.ui.auth.ResetPasswordViewModel", Boolean.TRUE).build());
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    return new app.cache.ServiceCBuilder();
  }
}
