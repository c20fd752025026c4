/*
 * Models the match detail screen's load as a closed set of states, so a when over them must handle
 * idle, loading, success and error.
 */
package checkin

// ==================== UI / State Data Classes ====================

sealed class MatchDetailState {
    /** MatchDetail 页面专用错误状态 */
    data class Error(val message: String) : MatchDetailState()
    /**
     * Initial detail state, held until the first loadMatchDetail call sets Loading.
     */
    data object Idle : MatchDetailState()
    data object Loading : MatchDetailState()
    /** The loaded detail itself is held in CheckinViewModel._currentDetail. */
    data object Success : MatchDetailState()
}
