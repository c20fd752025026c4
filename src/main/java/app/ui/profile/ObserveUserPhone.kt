package app.ui.profile

class ObserveUserPhone(private val viewModel: ChangePasswordViewModel) {
    suspend operator fun invoke() {
        // Runs until viewModelScope is cancelled. A null user yields a null phone, which disables
        // the send button.
        viewModel.authRepository.observeUserInfo().collect { user ->
            viewModel.uiState.value = viewModel.uiState.value.copy(userPhone = user?.phone)
        }
    }
}
