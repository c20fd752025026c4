package app.leader.lineup

import com.example.omrg.data.model.Athlete
import com.example.omrg.data.model.TeamMatch

/**
 * State of the leader's team match list and lineup editor. teamId is the leader's team in
 * currentMatch; currentMatch and submitSuccess are read as fields from Java.
 */
data class LeaderUiState(
    val teamMatches: List<TeamMatch> = emptyList(),
    @JvmField val currentMatch: TeamMatch? = null,
    val teamId: String? = null,
    val athletes: List<Athlete> = emptyList(),
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    @JvmField val submitSuccess: Boolean = false,
    val draftSaved: Boolean = false,
    val error: String? = null
)
