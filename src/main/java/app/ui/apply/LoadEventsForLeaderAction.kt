/*
 * Fetches the events open for leader application and stores the same list as both events and
 * filteredEvents, so filtering starts from the full list.
 */
package app.ui.apply

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

/**
 * 加载赛事
 */
class LoadEventsForLeaderAction(
    private val viewModel: LeaderApplyViewModel
) {
    suspend fun run() {
        viewModel._uiState.update { it.copy(isLoading = true, error = null) }

        try {
            val response = viewModel.leaderApi.getEventsForLeaderApply()
            if (response.isSuccessful) {
                // A successful response with no body gives an empty list, not an error.
                val events = response.body() ?: emptyList()
                viewModel._uiState.update { it.copy(isLoading = false, events = events, filteredEvents = events) }
            } else {
                viewModel._uiState.update { it.copy(isLoading = false, error = "加载赛事失败") }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of reporting an error.
            throw e
        } catch (e: Exception) {
            viewModel._uiState.update { it.copy(isLoading = false, error = e.message ?: "加载失败") }
        }
    }
}
