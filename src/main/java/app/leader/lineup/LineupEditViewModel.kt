/*
 * All leader screen state lives in one LeaderUiState flow. loadTeamMatches fills the match list,
 * loadMatchDetail picks the leader's side and its athletes, and submit and draft save share one
 * send path. Every step copies the current state with update, so fields it does not set survive,
 * and failed LeaderRepository Results become error text instead of exceptions. send needs teamId,
 * which only loadMatchDetail sets.
 */
package app.leader.lineup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.LeaderRepository
import com.example.omrg.data.model.LineupPosition
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Team leader: the team match list with lineup status, and the lineup editor of one match
 * (athletes of the leader's team, draft save and submit).
 */
class LineupEditViewModel(private val leaderRepository: LeaderRepository) : ViewModel() {

    /**
     * The mutable flow is private; screens only see the read-only uiState.
     */
    private val _uiState = MutableStateFlow(LeaderUiState())
    val uiState: StateFlow<LeaderUiState> = _uiState.asStateFlow()

    fun loadTeamMatches() {
        viewModelScope.launch {
            // The old error is cleared before loading so a stale message does not show during a
            // retry.
            _uiState.update { it.copy(isLoading = true, error = null) }
            // A failure keeps the previous teamMatches; only isLoading and error change.
            leaderRepository.fetchTeamMatches(null, null)
                .onSuccess { matches -> _uiState.update { it.copy(teamMatches = matches, isLoading = false) } }
                .onFailure { e -> _uiState.update { it.copy(isLoading = false, error = e.message) } }
        }
    }

    fun loadLineup(matchId: String) {
        viewModelScope.launch { loadMatchDetail(matchId) }
    }

    fun reloadLineup() {
        // Does nothing until a match detail has been loaded.
        _uiState.value.currentMatch?.let { loadLineup(it.id) }
    }

    /** The match detail, then the athletes of whichever side is one of the leader's teams. */
    suspend fun loadMatchDetail(matchId: String) {
        // Both success flags are reset so an earlier submit or save does not show as done for this
        // match.
        _uiState.update { it.copy(isLoading = true, error = null, submitSuccess = false, draftSaved = false) }
        // On failure, the previous currentMatch, teamId and athletes stay in state.
        val match = leaderRepository.fetchTeamMatchDetail(matchId).getOrElse { e ->
            _uiState.update { it.copy(isLoading = false, error = e.message) }
            return
        }
        // A failed team-info call counts as having no teams, which leads to 未找到本队 below.
        val teamIds = leaderRepository.fetchLeaderTeamInfo().getOrDefault(emptyList()).map { it.teamId }
        // side1 is checked before side2, so if the leader leads both teams, side1's team is used;
        // null team ids are skipped.
        val teamId = listOfNotNull(match.side1.teamId, match.side2.teamId).firstOrNull { it in teamIds }
        // Athletes are fetched only when a team matched; otherwise athletes stays null.
        val athletes = teamId?.let { leaderRepository.fetchTeamAthletes(it) }
        // With no team, athletes is empty and error is 未找到本队. With a team, error is the athletes
        // failure message, or null on success.
        _uiState.update {
            it.copy(
                currentMatch = match,
                teamId = teamId,
                athletes = athletes?.getOrNull() ?: emptyList(),
                isLoading = false,
                error = if (teamId == null) "未找到本队" else athletes?.exceptionOrNull()?.message
            )
        }
    }

    /** One position per lineup, numbered from 1. */
    fun submitLineup(matchId: String, lineups: List<List<String>>) {
        // Example: [[a, b], [c]] becomes position 1 with a and b, and position 2 with c.
        val positions = lineups.mapIndexed { index, ids -> LineupPosition(index + 1, ids) }
        viewModelScope.launch { submitPositions(matchId, positions) }
    }

    suspend fun submitPositions(matchId: String, positions: List<LineupPosition>) = send(matchId, positions, false)

    suspend fun saveDraft(matchId: String, positions: List<LineupPosition>) = send(matchId, positions, true)

    private suspend fun send(matchId: String, positions: List<LineupPosition>, draft: Boolean) {
        val teamId = _uiState.value.teamId
        // Without a team nothing is sent: only the error is set, and isSubmitting stays false.
        if (teamId == null) {
            _uiState.update { it.copy(error = "未找到本队") }
            return
        }
        // isSubmitting disables the draft button for the duration of the request.
        _uiState.update { it.copy(isSubmitting = true, error = null, draftSaved = false) }
        val result = if (draft) {
            leaderRepository.saveLineupDraft(matchId, teamId, positions)
        } else {
            leaderRepository.submitLineup(matchId, teamId, positions)
        }
        // submitSuccess can become true only for a submit and draftSaved only for a draft; a
        // failure leaves both false. An exception with no message leaves error null even though
        // the call failed.
        _uiState.update {
            it.copy(
                isSubmitting = false,
                submitSuccess = !draft && result.isSuccess,
                draftSaved = draft && result.isSuccess,
                error = result.exceptionOrNull()?.message
            )
        }
    }
}
