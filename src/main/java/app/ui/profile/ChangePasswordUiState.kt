package app.ui.profile

/**
 * 修改密码界面状态
 */
data class ChangePasswordUiState(
    val isLoading: Boolean,
    val isSending: Boolean,
    val isSuccess: Boolean,
    val error: String?,
    val userPhone: String?
)
