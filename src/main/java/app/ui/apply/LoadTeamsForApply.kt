/*
 * Loads the teams open for application in one event into LeaderApplyViewModel's UI state, with
 * isLoading set for the duration of the leaderApi call. On success, teams and filteredTeams get
 * the same list, so filtering starts from the full list. An HTTP failure or a thrown exception
 * clears isLoading and sets error.
 */
package app.ui.apply

import kotlinx.coroutines.flow.update

/**
 * 加载可申请的队伍列表
 */
suspend fun LeaderApplyViewModel.loadTeamsForApply(eventId: String) {
    _uiState.update { it.copy(isLoading = true) }
    try {
        val response = leaderApi.getTeamsForApply(eventId)
        if (response.isSuccessful) {
            // A null body is treated as an empty team list.
            val teams = response.body() ?: emptyList()
            _uiState.update { 
                it.copy(
                    isLoading = false,
                    teams = teams,
                    filteredTeams = teams
                )
            }
        } else {
            _uiState.update { 
                it.copy(
                    isLoading = false, 
                    error = "加载队伍失败"
                )
            }
        }
    } catch (e: Exception) {
        _uiState.update { 
            it.copy(
                isLoading = false, 
                error = e.message ?: "加载失败"
            )
        }
    }
}
