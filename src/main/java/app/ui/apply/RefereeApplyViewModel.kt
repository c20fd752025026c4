/*
 * Holds the state of the referee application screen in a single MutableStateFlow that the screen,
 * init and the action methods all update. init first loads the events that can be applied for. In
 * the same coroutine, once that load ends, it restores a cached form selection. Selecting an event
 * moves to the FORM step and writes the form cache, which init reads back on the next creation.
 */
package app.ui.apply

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.cache.FormStorage
import app.cache.RefereeApplyForm
import app.flow.ProfileActionCollector
import com.example.omrg.data.api.RefereeApi
import com.example.omrg.data.model.EventForRefereeApply
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the referee application screen state. The two coroutines started in init both write to
 * the same state flow.
 */
class RefereeApplyViewModel(
    val refereeApi: RefereeApi,
    private val authRepository: AuthRepository,
    val formCacheService: FormStorage
) : ViewModel() {

    /**
     * This flow is public, so handlers outside this class can update it directly.
     */
    val _uiState = MutableStateFlow(RefereeApplyUiState())
    val uiState: StateFlow<RefereeApplyUiState> = _uiState.asStateFlow()

    init {
        // 同步当前用户信息到表单
        viewModelScope.launch {
            authRepository.observeUserInfo().collect(ProfileActionCollector(this@RefereeApplyViewModel, 4))
        }

        // 加载可申请的赛事列表
        viewModelScope.launch {
            // isLoading stays true until one of the three outcomes below clears it.
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                val response = refereeApi.getEventsForRefereeApply()
                if (response.isSuccessful) {
                    // A successful response with a null body gives an empty list. filteredEvents
                    // starts equal to events until a search query is typed.
                    val list = response.body().orEmpty()
                    _uiState.update { it.copy(isLoading = false, events = list, filteredEvents = list) }
                } else {
                    _uiState.update { it.copy(isLoading = false, error = "加载赛事失败") }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine actually stops rather than being shown
                // as a load error.
                throw e
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "加载失败") }
            }

        // 恢复缓存的申请表单
            // This key must match the one saveFormCache writes.
            val cached = formCacheService.load("referee_apply_form", RefereeApplyForm::class.java)
            // The restore runs after any outcome of the load, so after a failure it searches
            // whatever events list the state holds. A cache with a null eventId leaves the state
            // untouched.
            if (cached != null) {
                if (cached.eventId != null) {
                    // The selection is restored only if the cached id is in the events list held
                    // at this moment. Otherwise clearApplyForm runs.
                    val event = _uiState.value.events.find { it.id == cached.eventId }
                    if (event != null) {
                        _uiState.update { it.copy(selectedEvent = event, step = RefereeApplyStep.FORM) }
                    } else {
                        // clearApplyForm is started in a new coroutine, not awaited here.
                        viewModelScope.launch { clearApplyForm() }
                    }
                }
            }
        }
    }

    /**
     * The filter always runs over the full events list. For example, the query "cup" keeps an
     * event named "City Cup" but not "League".
     */
    fun updateSearchQuery(query: String) { _uiState.update { s -> s.copy(searchQuery = query, filteredEvents = s.events.filter { it.name.contains(query, ignoreCase = true) }) } }

    fun selectEvent(event: EventForRefereeApply) {
        _uiState.update { it.copy(selectedEvent = event, step = RefereeApplyStep.FORM) }
        // The cache is saved after the update, so saveFormCache reads the newly selected event.
        viewModelScope.launch { saveFormCache() }
    }

    fun apply(userName: String, userPhone: String, inviteCode: String?) { ViewModelCallback(0, this).invoke(userName, userPhone, inviteCode) }

    fun resetToInitial() = ViewModelActionRef(2, this).invoke()
}
