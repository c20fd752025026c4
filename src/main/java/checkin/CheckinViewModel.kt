package checkin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.CheckinRepository
import com.example.omrg.data.api.CheckinRecord
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds list, detail and check-in operation state; constructing it starts the list load through
 * init.
 */
class CheckinViewModel(
    private val checkinRepository: CheckinRepository
) : ViewModel() {

    private val _listState = MutableStateFlow<CheckinListState>(CheckinListState.Loading)
    val listState: StateFlow<CheckinListState> = _listState.asStateFlow()

    private val _checkinRecords = MutableStateFlow<List<CheckinRecord>>(emptyList())
    val checkinRecords: StateFlow<List<CheckinRecord>> = _checkinRecords.asStateFlow()

    private val _detailState = MutableStateFlow<MatchDetailState>(MatchDetailState.Idle)
    val detailState: StateFlow<MatchDetailState> = _detailState.asStateFlow()

    private val _checkinError = MutableStateFlow<String?>(null)
    val checkinError: StateFlow<String?> = _checkinError.asStateFlow()

    private val _result = MutableStateFlow<CheckinOperationState>(CheckinOperationState.Idle)
    val result: StateFlow<CheckinOperationState> = _result.asStateFlow()

    // 错误提示
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    // 成功提示
    private val _successMessage = MutableStateFlow<String?>(null)
    val successMessage: StateFlow<String?> = _successMessage.asStateFlow()

    init {
        loadCheckinList()
    }

    /**
     * Each fetch first resets to Loading and clears the shared error. A failure sets both error
     * and the Error list state from one message.
     */
    fun loadCheckinList() {
        viewModelScope.launch {
            _listState.value = CheckinListState.Loading
            _error.value = null
            when (val result = checkinRepository.getTodayMatches()) {
                is ApiResult.Success -> {
                    // Records are published before Success, so a collector reacting to Success
                    // already reads the new list.
                    _checkinRecords.value = result.data
                    _listState.value = CheckinListState.Success
                }
                is ApiResult.Error -> {
                    _error.value = result.message
                    _listState.value = CheckinListState.Error(result.message)
                }
            }
        }
    }

    /**
     * Same pattern for one match. Idle is only the initial value; nothing here sets it again.
     */
    fun loadMatchDetail(matchId: String) {
        viewModelScope.launch {
            _detailState.value = MatchDetailState.Loading
            _error.value = null
            when (val result = checkinRepository.getCheckinDetail(matchId)) {
                is ApiResult.Success -> {
                    _detailState.value = MatchDetailState.Success(
                        athletes = result.data.athletes,
                        summary = result.data.summary
                    )
                }
                is ApiResult.Error -> {
                    _error.value = result.message
                    _detailState.value = MatchDetailState.Error(result.message)
                }
            }
        }
    }

    fun checkInAthlete(matchId: String, athleteId: String, status: String) {
        viewModelScope.launch {
            _result.value = CheckinOperationState.Loading
            when (val result = checkinRepository.checkInAthlete(matchId, athleteId, status)) {
                is ApiResult.Success -> {
                    // A null data or message falls back to text chosen by status: "checked",
                    // "forfeit", otherwise a generic success.
                    _result.value = CheckinOperationState.Success(
                        message = result.data?.message ?: when (status) {
                            "checked" -> "检录成功"
                            "forfeit" -> "弃权成功"
                            else -> "操作成功"
                        }
                    )
                    _successMessage.value = result.data?.message ?: when (status) {
                        "checked" -> "检录成功"
                        "forfeit" -> "弃权成功"
                        else -> "操作成功"
                    }
                    // Reloads the detail so the athlete's new status shows. This launches its own
                    // coroutine, so result is already Success before the reload ends.
                    loadMatchDetail(matchId)
                }
                is ApiResult.Error -> {
                    _result.value = CheckinOperationState.Error(result.message)
                    _error.value = result.message
                }
            }
        }
    }

    /**
     * Clears both messages first. loadCheckinList clears error again but never clears
     * successMessage.
     */
    fun refresh() {
        _error.value = null
        _successMessage.value = null
        loadCheckinList()
    }
}
