/*
 * Collects user info into this view model through ProfileActionCollector, suspending while the
 * flow emits.
 */
package app.ui.apply

import app.flow.ProfileActionCollector

/**
 * 观察用户认证状态
 */
suspend fun LeaderApplyViewModel.observeLeaderAuth() {
    authRepository.observeUserInfo().collect(ProfileActionCollector(this, 3))
}
