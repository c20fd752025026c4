/*
 * Immutable login screen state whose defaults describe an idle, error-free, logged-out screen;
 * data class copy changes single fields.
 */
package app.ui.auth

data class LoginUiState(
    val isLoading: Boolean = false,
    val isLoggedIn: Boolean = false,
    val needCompleteProfile: Boolean = false,
    val error: String? = null,
    val userRole: String? = null,
    val userSource: String? = null,
    val errorCode: String? = null,
    val shouldSuggestRegister: Boolean = false, // Có nên đề xuất đăng ký không
    val isSendingCode: Boolean = false
)
