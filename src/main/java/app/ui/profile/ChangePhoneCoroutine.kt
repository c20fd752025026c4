/*
 * Sets loading and clears the old error, then calls changePhone and writes back the outcome.
 * Success sets isSuccess; failure stores the failure's message, or a fixed fallback when it has
 * none.
 */
package app.ui.profile

/** Submits the phone change: the login password, the code sent to the old phone and the new phone. */
suspend fun ChangePhoneCoroutine(
    viewModel: ChangePhoneViewModel,
    password: String,
    oldPhoneCode: String,
    newPhone: String
) {
    viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true, error = null)

    // The repository takes the arguments in a different order from this function: new phone first
    // and password last.
    viewModel.authRepository.changePhone(newPhone, oldPhoneCode, password)
        .onSuccess {
            viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false, isSuccess = true)
        }
        .onFailure { e ->
            viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false, error = e.message ?: "手机号修改失败")
        }
}
