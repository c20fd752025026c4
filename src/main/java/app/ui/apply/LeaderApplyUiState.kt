package app.ui.apply

import com.example.omrg.data.model.EventForLeaderApply
import com.example.omrg.data.model.TeamForApply

/**
 * step has no default, so every instance must name its starting LeaderApplyStep. Loading events sets
 * filteredEvents to the same full list as events.
 */
data class LeaderApplyUiState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val error: String? = null,
    val userName: String? = null,
    val userPhone: String? = null,
    val step: LeaderApplyStep,
    val events: List<EventForLeaderApply> = emptyList(),
    val filteredEvents: List<EventForLeaderApply> = emptyList(),
    val selectedEvent: EventForLeaderApply? = null,
    val searchQuery: String = "",
    val eventPassword: String = "",
    val verifyingPassword: Boolean = false,
    val passwordError: String? = null,
    val teams: List<TeamForApply> = emptyList(),
    val filteredTeams: List<TeamForApply> = emptyList(),
    val selectedTeam: TeamForApply? = null,
    val teamSearchQuery: String = "",
    val applicationStatus: String? = null,
    val rejectReason: String? = null
)
