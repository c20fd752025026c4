/*
 * Immutable snapshot of the reset screen's progress flags and error message.
 */
package app.ui.auth

data class ResetPasswordUiState(
    val isLoading: Boolean = false,
    val isSending: Boolean = false,
    val isSuccess: Boolean = false,
    val error: String? = null
)
