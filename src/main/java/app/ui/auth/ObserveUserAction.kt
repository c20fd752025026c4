/*
 * Feeds every user-info update from the repository into a ProfileActionCollector for the view
 * model.
 */
package app.ui.auth

import app.flow.ProfileActionCollector

class ObserveUserAction(
    private val viewModel: LoginViewModel
) {
    suspend operator fun invoke() {
        viewModel.authRepository.observeUserInfo().collect(ProfileActionCollector(viewModel, 5))
    }
}
