package app.ui.apply

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.cache.FormStorage
import com.example.omrg.data.api.LeaderApi
import com.example.omrg.data.model.EventForLeaderApply
import com.example.omrg.data.model.TeamForApply
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LeaderApplyViewModel(val leaderApi: LeaderApi, val authRepository: AuthRepository, val formCacheService: FormStorage) : ViewModel() {
    /**
     * Positional constructor: argument order must match LeaderApplyUiState. The form starts at
     * LeaderApplyStep.EVENT with empty lists, nulls and blank strings.
     */
    val _uiState  = MutableStateFlow(LeaderApplyUiState(false, false, null, null, null, LeaderApplyStep.EVENT, emptyList(), emptyList(), null, "", "", false, null, emptyList(), emptyList(), null, "", null, null))
    val uiState: StateFlow<LeaderApplyUiState> = _uiState.asStateFlow()
    init{
        // The cached form is restored only once the events are loaded, since it looks its event up there.
        viewModelScope.launch { observeLeaderAuth() }
        viewModelScope.launch { LoadEventsForLeaderAction(this@LeaderApplyViewModel).run(); restoreLeaderApplyForm() }
    }
    fun reload() { viewModelScope.launch { LoadLeaderApplyFormAction(this@LeaderApplyViewModel).run() } }
    /**
     * Each call starts its own coroutine. Earlier loads keep running.
     */
    fun loadTeams(eventId: String) { viewModelScope.launch { loadTeamsForApply(eventId) } }

    fun updateSearchQuery(query: String) { _uiState.update { s -> s.copy(searchQuery = query, filteredEvents = s.events.filter { it.name.contains(query, ignoreCase = true) }) } }

    /** An event with a password goes to the password step; one without goes straight to its teams. */
    fun selectEvent(event: EventForLeaderApply) {
        _uiState.update { it.copy(selectedEvent = event, eventPassword = "", passwordError = null, step = if (event.requirePassword) LeaderApplyStep.PASSWORD else LeaderApplyStep.TEAM) }
        if (!event.requirePassword) loadTeams(event.id)
        viewModelScope.launch { saveLeaderApplyForm() }
    }

    fun updateEventPassword(password: String) { _uiState.update { it.copy(eventPassword = password, passwordError = null) } }

    fun updateTeamSearchQuery(query: String) { _uiState.update { s -> s.copy(teamSearchQuery = query, filteredTeams = s.teams.filter { it.name.contains(query, ignoreCase = true) }) } }

    fun selectTeam(team: TeamForApply) {
        _uiState.update { it.copy(selectedTeam = team, step = LeaderApplyStep.FORM) }
        viewModelScope.launch { saveLeaderApplyForm() }
    }

    fun verifyPassword() = ViewModelActionRef(0, this).invoke()

    fun apply(userName: String, userPhone: String) = SubmitApplyCallback(this).invoke(userName, userPhone)

    fun resetToInitial() = ViewModelActionRef(1, this).invoke()
}
