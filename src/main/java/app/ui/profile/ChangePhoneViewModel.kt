package app.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.flow.ProfileActionCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * View model of the change-phone screen (DI id 1). Like ChangePasswordViewModel, the state is
 * public and mutable for the use-case classes; the UI reads uiStateFlow.
 */
class ChangePhoneViewModel(
    val authRepository: AuthRepository
) : ViewModel() {

    val uiState: MutableStateFlow<ChangePhoneUiState> =
        MutableStateFlow(ChangePhoneUiState(false, false, false, null, null))
    val uiStateFlow: StateFlow<ChangePhoneUiState> = uiState.asStateFlow()

    init {
        // The current phone follows the cached user; the code is sent to it.
        viewModelScope.launch {
            authRepository.observeUserInfo().collect(ProfileActionCollector(this@ChangePhoneViewModel, 8))
        }
    }
}
