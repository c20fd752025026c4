/*
 * Models the result of a check-in operation: Success and Error each carry a message string, while
 * Idle and Loading carry nothing.
 */
package checkin

// ==================== 检录操作状态 ====================

sealed class CheckinOperationState {
    data class Error(val message: String) : CheckinOperationState()
    data object Idle : CheckinOperationState()
    data object Loading : CheckinOperationState()
    data class Success(val message: String) : CheckinOperationState()
}
