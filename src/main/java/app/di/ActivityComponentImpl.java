package app.di;

import app.builder.ComponentBuilderImpl;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

/**
 * Activity-scoped component that keeps its parent components so the child builders it returns can
 * reach their bindings.
 */
public final class ActivityComponentImpl extends ActivityComponentBase {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final ActivityComponentImpl activityComponent = this;

  public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call makes a new builder. The key set passed here must list the same keys as
    // ViewModelComponentImpl.getHiltViewModelMap.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent));
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent);
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new ComponentBuilderImpl(singletonComponent, activityRetainedComponent, activityComponent, 16);
  }

  @Override
  public Map getViewModelKeys() {
    // These are the same twelve keys as ViewModelComponentImpl.getHiltViewModelMap. A key added or
    // removed in one place must change in the other too. The size hint 12 equals the entry count.
    return LazyClassKeyMap.of(MapBuilder.newMapBuilder(12).put("G0.e", Boolean.TRUE).put("O0.k", Boolean.TRUE).put("O0.v", Boolean.TRUE).put("F0.N", Boolean.TRUE).put("H0.F", Boolean.TRUE).put("J0.B", Boolean.TRUE).put("F0.R0", Boolean.TRUE).put("M0.u", Boolean.TRUE).put("F0.j1", Boolean.TRUE).put("P0.r", Boolean.TRUE).put("G0.T", Boolean.TRUE).put("G0.d0", Boolean.TRUE).build());
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    return new androidx.core.view.i_2();
  }
}
