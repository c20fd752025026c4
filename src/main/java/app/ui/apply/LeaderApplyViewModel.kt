package app.ui.apply

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.cache.FormStorage
import com.example.omrg.data.api.LeaderApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LeaderApplyViewModel(val leaderApi: LeaderApi, val authRepository: AuthRepository, val formCacheService: FormStorage) : ViewModel() {
    /**
     * Positional constructor: argument order must match LeaderApplyState. The form starts at
     * ApplyStep.EVENT with empty lists, nulls and blank strings.
     */
    val uiState  = MutableStateFlow(LeaderApplyState(false, false, null, null, null, ApplyStep.EVENT, emptyList(), emptyList(), null, "", "", false, null, emptyList(), emptyList(), null, "", null, null))
    val uiStateFlow: StateFlow<LeaderApplyState> = uiState.asStateFlow()
    init{
        // The three loaders run in separate coroutines, so no order between them is guaranteed.
        viewModelScope.launch { ObserveLeaderAuth(this@LeaderApplyViewModel) }
        viewModelScope.launch { LoadEventsForLeaderAction(this@LeaderApplyViewModel) }
        viewModelScope.launch { RestoreLeaderApplyForm(this@LeaderApplyViewModel) }
    }
    fun reload() { viewModelScope.launch { LoadLeaderApplyFormAction(this@LeaderApplyViewModel) } }
    /**
     * Each call starts its own coroutine. Earlier searches keep running.
     */
    fun onSearch(human: String) { viewModelScope.launch { LoadTeamsForApply(this@LeaderApplyViewModel, human) } }
}
