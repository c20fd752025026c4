package app.ui.auth

class ObserveUserAction(
    private val viewModel: LoginViewModel
) {
    suspend operator fun invoke() {
        viewModel.authRepository.observeUserInfo().collect { user ->
            viewModel.userState.value = viewModel.userState.value.copy(user = user)
        }
    }
}
