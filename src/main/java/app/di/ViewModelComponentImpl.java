/*
 * Holds the view model providers set by ViewModelComponentBuilderImpl and exposes them to Hilt as
 * a map from fully qualified class name to provider. The assisted map is always empty, so no
 * assisted view model factories are offered.
 */
package app.di;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
  /**
   * These fields are public and non-final because the builder fills them after construction.
   */
  public SwitchingProvider loginViewModelProvider;

  public SwitchingProvider changePhoneViewModelProvider;

  public SwitchingProvider changePasswordViewModelProvider;

  public SwitchingProvider checkinApplyViewModelProvider;

  public SwitchingProvider checkinViewModelProvider;

  public SwitchingProvider homeViewModelProvider;

  public SwitchingProvider leaderApplyViewModelProvider;

  public SwitchingProvider lineupEditViewModelProvider;

  public SwitchingProvider refereeApplyViewModelProvider;

  public SwitchingProvider refereeViewModelProvider;

  public SwitchingProvider authViewModelProvider;

  public SwitchingProvider resetPasswordViewModelProvider;

  @Override
  public Map getHiltViewModelMap() {
    // Keys mirror getViewModelKeys in ActivityComponentImpl. Two classes share a simple name:
    // app.ui.apply.CheckinViewModel maps to checkinApplyViewModelProvider, and
    // checkin.CheckinViewModel maps to checkinViewModelProvider. LazyClassKeyMap keys the map by
    // class name strings instead of loaded classes.
    return LazyClassKeyMap.of(MapBuilder.<String, Object>newMapBuilder(12).put("app.ui.auth.LoginViewModel", loginViewModelProvider).put("app.ui.profile.ChangePhoneViewModel", changePhoneViewModelProvider).put("app.ui.profile.ChangePasswordViewModel", changePasswordViewModelProvider).put("app.ui.apply.CheckinViewModel", checkinApplyViewModelProvider).put("checkin.CheckinViewModel", checkinViewModelProvider).put("app.home.HomeViewModel", homeViewModelProvider).put("app.ui.apply.LeaderApplyViewModel", leaderApplyViewModelProvider).put("app.leader.lineup.LineupEditViewModel", lineupEditViewModelProvider).put("app.ui.apply.RefereeApplyViewModel", refereeApplyViewModelProvider).put("app.ui.referee.RefereeViewModel", refereeViewModelProvider).put("app.ui.auth.AuthViewModel", authViewModelProvider).put("app.ui.auth.ResetPasswordViewModel", resetPasswordViewModelProvider).build());
  }

  @Override
  public Map getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }
}
