package app.home

import app.auth.HomeRepositoryImpl

class ReferralLoader(
    private val viewModel: HomeViewModel,
    private val eventId: String,
) {
    suspend fun load() {
        val result = (viewModel.homeRepository as HomeRepositoryImpl).fetchLiveMatches(eventId)
        // Only success overwrites _eventRoles; a failure keeps the previous roles.
        result.onSuccess { roles ->
            viewModel._eventRoles.value = roles
        }
    }
}
