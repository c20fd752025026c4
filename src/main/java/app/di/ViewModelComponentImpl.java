package app.di;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

/**
 * Holds one provider per view model. The fields are null until ViewModelComponentBuilderImpl.build
 * sets them.
 */
public final class ViewModelComponentImpl extends ViewModelComponentBase {
  public SwitchingProvider authViewModelProvider;

  public SwitchingProvider activityViewModelProvider;

  public SwitchingProvider addActivityViewModelProvider;

  public SwitchingProvider detailsActivityViewModelProvider;

  public SwitchingProvider loginViewModelProvider;

  public SwitchingProvider registerViewModelProvider;

  public SwitchingProvider myActivitiesViewModelProvider;

  public SwitchingProvider calendarViewModelProvider;

  public SwitchingProvider teamsViewModelProvider;

  public SwitchingProvider dashboardViewModelProvider;

  public SwitchingProvider navigationViewModelProvider;

  public SwitchingProvider profileViewModelProvider;

  @Override
  public Map getHiltViewModelMap() {
    // The keys must match ActivityComponentImpl.getViewModelKeys. A key present there but missing
    // here leaves that view model without a provider. The string keys are resolved to classes by
    // LazyClassKeyMap.
    return LazyClassKeyMap.of(MapBuilder.newMapBuilder(12).put("G0.e", authViewModelProvider).put("O0.k", activityViewModelProvider).put("O0.v", addActivityViewModelProvider).put("F0.N", detailsActivityViewModelProvider).put("H0.F", loginViewModelProvider).put("J0.B", registerViewModelProvider).put("F0.R0", myActivitiesViewModelProvider).put("M0.u", calendarViewModelProvider).put("F0.j1", teamsViewModelProvider).put("P0.r", dashboardViewModelProvider).put("G0.T", navigationViewModelProvider).put("G0.d0", profileViewModelProvider).build());
  }

  @Override
  public Map getHiltViewModelAssistedMap() {
    // No view model here takes assisted arguments.
    return Collections.emptyMap();
  }
}
