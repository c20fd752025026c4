/*
 * Collects the repository's user-info flow into a ProfileActionCollector for this view model, and
 * suspends for as long as that collection runs.
 */
package app.ui.profile

import app.flow.ProfileActionCollector

class ObserveUserPhone(private val viewModel: ChangePasswordViewModel) {
    suspend operator fun invoke() {
        viewModel.authRepository.observeUserInfo().collect(ProfileActionCollector(viewModel, 7))
    }
}
