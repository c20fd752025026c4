/*
 * Runs the profile submit against the repository and mirrors its progress into the view model's
 * login state. Loading is switched on first; then the state becomes either logged in with the
 * profile flag cleared, or an error message. Each update copies the current value, so fields it
 * does not touch keep their contents.
 */
package app.ui.auth

internal suspend fun CompleteProfileCoroutine(viewModel: LoginViewModel, name: String, phone: String?) {
    val state = viewModel.loginState
    // Clears the previous error before the call, so a stale message is not shown during a new
    // attempt.
    state.value = state.value.copy(
        isLoading = true,
        error = null,
        isSendingCode = false
    )
    // The call suspends here, and isLoading stays true until one of the two branches below writes
    // its result.
    val result = viewModel.authRepository.completeProfile(name, phone)
    // Success also clears needCompleteProfile.
    result.onSuccess {
        state.value = state.value.copy(
            isLoading = false,
            isLoggedIn = true,
            needCompleteProfile = false,
            isSendingCode = false
        )
    }
    result.onFailure {
        // Falls back to fixed text when the failure carries no message.
        state.value = state.value.copy(
            isLoading = false,
            error = it.message ?: "信息完善失败",
            isSendingCode = false
        )
    }
}
