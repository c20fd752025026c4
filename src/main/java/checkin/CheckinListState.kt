package checkin

/**
 * Success carries no data; records are published separately through matches.
 */
sealed class CheckinListState {
    data class Error(val message: String) : CheckinListState()
    data object Empty : CheckinListState()
    data object Loading : CheckinListState()
    data object Success : CheckinListState()
}
