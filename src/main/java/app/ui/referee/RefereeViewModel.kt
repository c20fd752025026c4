/*
 * Drives the referee screen by publishing RefereeUiState through a read-only StateFlow. On
 * creation it starts two collectors that run for the view model's lifetime, both feeding
 * LockStateCollector: one for the count of pending scores and one for the lock manager's lock
 * state. loadMatches raises the loading flag, fetches the matches, and stores either the list or
 * the failure message. syncPendingScores hands work to SyncManager. onCleared gives back a lock
 * that is still held.
 */
package app.ui.referee

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.RefereeDataSource
import app.auth.RefereeRepository
import com.example.omrg.data.model.LockStatus
import com.example.omrg.data.sync.ScoringLockManager
import com.example.omrg.data.sync.SyncManager
import data.sync.NetworkMonitor
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RefereeViewModel(
    private val refereeRepository: RefereeDataSource,
    private val syncManager: SyncManager,
    networkMonitor: NetworkMonitor,
    private val scoringLockManager: ScoringLockManager
) : ViewModel() {

    /**
     * Starts with no matches or detail, every flag false and a pending count of zero; updates here
     * use copy(), so fields not named keep their current values.
     */
    val _uiState = MutableStateFlow(
        RefereeUiState(
            matches = emptyList(),
            matchDetail = null,
            isLoading = false,
            isSubmitting = false,
            error = null,
            submitSuccess = false,
            pendingScoreCount = 0,
            lockState = null,
            isAcquiringLock = false,
            existingScore = null,
            lockHolderName = null
        )
    )
    val uiState: StateFlow<RefereeUiState> = _uiState.asStateFlow()

    init {
        // Observe pending scores count
        viewModelScope.launch {
            // The constructor accepts any RefereeDataSource, but this cast requires a
            // RefereeRepository; any other implementation throws ClassCastException inside this
            // coroutine.
            val dao = (refereeRepository as RefereeRepository).cachedScoreDao
            // collect suspends until viewModelScope is cancelled, so this observer lasts as long
            // as the view model.
            dao.getPendingCount()
                .collect(LockStateCollector(this@RefereeViewModel, 1))
        }
        
        // Observe lock state
        viewModelScope.launch {
            // Mirrors every lock state emission and its holder into the UI state, and an expired
            // lock as an error, leaving the other fields as they are.
            scoringLockManager.lockState.collect(LockStateCollector(this@RefereeViewModel, 0))
        }
    }

    fun loadMatches() {
        viewModelScope.launch {
            // Clearing the previous error before the fetch keeps a stale message from showing
            // while the new request runs.
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                error = null
            )
            val result = refereeRepository.fetchMyMatches(null, null)
            // Both branches reset isLoading, so the loading indicator ends whether the fetch
            // succeeds or fails.
            result
                .onSuccess { matches ->
                    _uiState.value = _uiState.value.copy(
                        matches = matches,
                        isLoading = false
                    )
                }
                .onFailure { e ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = e.message
                    )
                }
        }
    }

    /**
     * Runs in the background and changes no UI state itself.
     */
    fun syncPendingScores() {
        viewModelScope.launch {
            syncManager.syncPendingScores()
        }
    }

    // ── Lock lifecycle ───────────────────────────────────────────────────

    override fun onCleared() {
        // Release lock when ViewModel is cleared
        scoringLockManager.currentLockState?.let { state ->
            if (state.status == LockStatus.ACQUIRED) {
                // viewModelScope is already cancelled here, so the release runs NonCancellable.
                viewModelScope.launch(NonCancellable) {
                    // matchId comes from the state read when the view model was cleared, so the
                    // release targets that match even if the lock state changes later.
                    scoringLockManager.releaseLock(state.matchId)
                }
            }
        }
    }
}
