package app.ui.profile

/**
 * 修改手机号界面状态 (fields, so the Java lambdas read them as fields)
 */
data class ChangePhoneUiState(
    @JvmField val isLoading: Boolean,
    @JvmField val isSending: Boolean,
    @JvmField val isSuccess: Boolean,
    @JvmField val error: String?,
    @JvmField val currentPhone: String?
)
