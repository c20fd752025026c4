/*
 * Holds the check-in screen's state as mutable flows paired with read-only StateFlow views, and
 * starts loading the list as soon as it is created. Each public load or submit method launches a
 * coroutine in viewModelScope and hands the view model itself to an action object. The underscore
 * flows are public, so anything holding the view model can write them directly.
 */
package checkin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.CheckinRepository
import com.example.omrg.data.api.CheckinMatchItem
import com.example.omrg.data.api.MatchCheckinDetail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CheckinViewModel(
    val checkinRepository: CheckinRepository
) : ViewModel() {

    val _listState = MutableStateFlow<CheckinListState>(CheckinListState.Loading)
    val listState: StateFlow<CheckinListState> = _listState.asStateFlow()

    val _matches = MutableStateFlow<List<CheckinMatchItem>>(emptyList())
    val matches: StateFlow<List<CheckinMatchItem>> = _matches.asStateFlow()

    val _detailState = MutableStateFlow<MatchDetailState>(MatchDetailState.Idle)
    val detailState: StateFlow<MatchDetailState> = _detailState.asStateFlow()

    // 当前打开的比赛检录详情
    val _currentDetail = MutableStateFlow<MatchCheckinDetail?>(null)

    // 筛选：桌号、日期
    val tableFilter = MutableStateFlow<Int?>(null)
    val dateFilter = MutableStateFlow<String?>(null)

    private val _checkinError = MutableStateFlow<String?>(null)
    val checkinError: StateFlow<String?> = _checkinError.asStateFlow()

    val _result = MutableStateFlow<CheckinOperationState>(CheckinOperationState.Idle)
    val result: StateFlow<CheckinOperationState> = _result.asStateFlow()

    // 错误提示
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    // 成功提示
    private val _successMessage = MutableStateFlow<String?>(null)
    val successMessage: StateFlow<String?> = _successMessage.asStateFlow()

    /**
     * The init block comes after every property, so all flows exist before the first load starts;
     * viewModelScope's immediate Main dispatcher may run the load right away.
     */
    init {
        loadCheckinList()
    }

    /**
     * Each fetch first resets to Loading; a failure sets the Error state with the message.
     */
    fun loadCheckinList() {
        // Calls are not deduplicated or cancelled, so two quick calls run two loads at the same
        // time.
        viewModelScope.launch {
            LoadListAction(this@CheckinViewModel).load()
        }
    }

    fun loadMatchDetail(matchId: String) {
        viewModelScope.launch {
            LoadDetailAction(this@CheckinViewModel, matchId).load()
        }
    }

    /**
     * The status string is forwarded as given and is not checked here.
     */
    fun checkInAthlete(matchId: String, athleteId: String, status: String) {
        viewModelScope.launch {
            SubmitCheckinAction(this@CheckinViewModel, matchId, athleteId, status, null).submit()
        }
    }

    /**
     * Clears both messages first, then reloads the list with the current filters.
     */
    fun refresh() {
        // Only these two messages are cleared; result and the list state are left as they are.
        _error.value = null
        _successMessage.value = null
        loadCheckinList()
    }

    fun clearMessages() {
        _error.value = null
        _successMessage.value = null
    }
}
