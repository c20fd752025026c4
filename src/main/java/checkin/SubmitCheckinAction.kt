/*
 * Submits one player's check-in status for a match. It sets the shared operation result to
 * Loading, then to a status-specific message or an error.
 */
package checkin

class SubmitCheckinAction(
    private val viewModel: CheckinViewModel,
    private val matchId: String,
    private val playerId: String,
    private val status: String,
    private val remark: String?,
) {
    suspend fun submit() {
        viewModel._result.value = CheckinOperationState.Loading
        viewModel.checkinRepository.performCheckin(matchId, playerId, status, remark)
            .onSuccess {
                // Each known status gets its own message, and any other status value still reports
                // a generic success.
                val msg = when (status) {
                    "checked" -> "检录成功"
                    "absent" -> "已标记缺席"
                    "forfeit" -> "已标记弃权"
                    "waiting" -> "已标记等待"
                    else -> "操作成功"
                }
                viewModel._result.value = CheckinOperationState.Success(msg)
                // After a success, both the match detail and the list reload so the counts reflect
                // the change.
                viewModel.loadMatchDetail(matchId)
                viewModel.refresh()
            }.onFailure { e ->
                viewModel._result.value = CheckinOperationState.Error(e.message ?: "操作失败")
            }
    }
}
