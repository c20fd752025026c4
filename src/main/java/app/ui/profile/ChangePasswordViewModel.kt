/*
 * Holds the change-password screen state in one MutableStateFlow and exposes a read-only view of
 * it as uiStateFlow. The state starts with every flag false and with phone and error null, and
 * helper classes update it directly through copy. On creation it starts observing user info for
 * the life of the view model.
 */
package app.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChangePasswordViewModel(
    val authRepository: AuthRepository
) : ViewModel() {

    val uiState: MutableStateFlow<ChangePasswordUiState> =
        MutableStateFlow(ChangePasswordUiState(false, false, false, null, null))
    val uiStateFlow: StateFlow<ChangePasswordUiState> = uiState.asStateFlow()

    init {
        viewModelScope.launch {
            ObserveUserPhone(this@ChangePasswordViewModel)()
        }
    }
}
