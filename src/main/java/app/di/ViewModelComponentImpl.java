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
    return LazyClassKeyMap.of(MapBuilder.<String, Object>newMapBuilder(12).put("app.ui.auth.LoginViewModel", authViewModelProvider).put("app.ui.profile.ChangePhoneViewModel", activityViewModelProvider).put("app.ui.profile.ChangePasswordViewModel", addActivityViewModelProvider).put("app.ui.apply.CheckinViewModel", detailsActivityViewModelProvider).put("checkin.CheckinViewModel", loginViewModelProvider).put("app.home.HomeViewModel", registerViewModelProvider).put("app.ui.apply.LeaderApplyViewModel", myActivitiesViewModelProvider).put("app.leader.lineup.LineupEditViewModel", calendarViewModelProvider).put("app.ui.apply.RefereeApplyViewModel", teamsViewModelProvider).put("app.ui.referee.RefereeViewModel", dashboardViewModelProvider).put("app.ui.auth.AuthViewModel", navigationViewModelProvider).put("app.ui.auth.ResetPasswordViewModel", profileViewModelProvider).build());
  }

  @Override
  public Map getHiltViewModelAssistedMap() {
    // No view model here takes assisted arguments.
    return Collections.emptyMap();
  }
}
