/*
 * Exposes reset-password screen state and starts sending a reset code in viewModelScope.
 */
package app.ui.auth

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ResetPasswordViewModel(
    val authRepository: AuthRepository
) : ViewModel() {

    val mutableState = MutableStateFlow(ResetPasswordUiState())
    val uiState: StateFlow<ResetPasswordUiState> = mutableState.asStateFlow()

    /** Sends the reset code and starts the 60 s countdown, as the compiled send-code click does. */
    fun sendResetCode(phone: String, countdown: MutableIntState) {
        viewModelScope.launch { SendResetCodeAction(this@ResetPasswordViewModel, phone)() }
        // This is set right after the launch, so the countdown begins before the code request
        // finishes and whether or not it succeeds.
        countdown.intValue = 60
    }
}
