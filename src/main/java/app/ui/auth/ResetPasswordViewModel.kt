package app.ui.auth

import androidx.lifecycle.ViewModel
import app.auth.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ResetPasswordViewModel(
    val authRepository: AuthRepository
) : ViewModel() {

    val mutableState = MutableStateFlow(ResetPasswordUiState())
    val uiState: StateFlow<ResetPasswordUiState> = mutableState.asStateFlow()
}
