/*
 * Holds the check-in apply screen's state in MutableStateFlows, each also exposed as a read-only
 * StateFlow, and loads the list of check-in events. Construction starts loadEvents and, in
 * viewModelScope, a collection of the auth repository's user-info flow into a
 * ProfileActionCollector built from this view model. submitCheckinApply passes its arguments and
 * callbacks to CheckinApplyAction and runs it. The public checkinRepository is also read by the
 * submitCheckinPassword extension.
 */
package app.ui.apply

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.auth.CheckinRepository
import app.flow.ProfileActionCollector
import com.example.omrg.data.api.EventForCheckinApply
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 签到页面专用ViewModel
 * 职责：事件加载、密码验证
 */
class CheckinViewModel(
    val checkinRepository: CheckinRepository,
    private val authRepository: AuthRepository
) : ViewModel() {
    // 基础状态
    private val _uiState = MutableStateFlow<CheckinUiState>(IdleState)
    /**
     * Starts at IdleState, which loadEvents also sets before every fetch, so IdleState also marks
     * a load in progress.
     */
    val uiStateFlow: StateFlow<CheckinUiState> = _uiState.asStateFlow()
    
    // 签到专用状态
    private val _events = MutableStateFlow<List<EventForCheckinApply>>(emptyList())
    val eventsFlow: StateFlow<List<EventForCheckinApply>> = _events.asStateFlow()
    
    /**
     * selectedEventFlow is a read-only view of this same flow; nothing in this class assigns
     * either one.
     */
    val selectedEvent = MutableStateFlow<EventForCheckinApply?>(null)
    val selectedEventFlow: StateFlow<EventForCheckinApply?> = selectedEvent.asStateFlow()
    
    val _status = MutableStateFlow<ApplyState>(ApplyState.Idle)
    val statusFlow: StateFlow<ApplyState> = _status.asStateFlow()

    // 申请人（取自本地缓存的用户）
    val userName = MutableStateFlow<String?>(null)
    /**
     * Both applicant fields start null and are not assigned in this class.
     */
    val userPhone = MutableStateFlow<String?>(null)
    
    // 密码错误状态
    private val _passwordErrorState = MutableStateFlow<String?>(null)
    val passwordErrorFlow: StateFlow<String?> = _passwordErrorState.asStateFlow()
    
    // 领队申请状态
    private val _leaderApplyState = MutableStateFlow<LeaderApplyUiState?>(null)
    val leaderApplyFlow: StateFlow<LeaderApplyUiState?> = _leaderApplyState.asStateFlow()
    
    /**
     * loadEvents launches its own coroutine, so the event fetch and the user-info subscription run
     * side by side, and both end when viewModelScope is cancelled.
     */
    init {
        // 初始化时加载签到活动列表
        loadEvents()
        
        // 订阅用户信息
        viewModelScope.launch {
            // collect suspends for as long as the flow emits, so this coroutine stays alive until
            // the view model is cleared.
            authRepository.observeUserInfo().collect(ProfileActionCollector(this@CheckinViewModel, 2))
        }
    }
    
    /**
     * 加载签到活动列表
     */
    fun loadEvents() {
        // Each call starts a separate coroutine, so overlapping calls each write the state when
        // they finish.
        viewModelScope.launch {
            _uiState.value = IdleState
            
            // On failure only the UI state changes, and eventsFlow keeps the previous list. A
            // successful empty result gives EmptyState rather than LoadedState.
            val result = checkinRepository.getCheckinEvents()
            // Example: three events give LoadedState, and a thrown error with a null message gives
            // ErrorState with the default text.
            result.fold(
                onSuccess = { events ->
                    _events.value = events
                    _uiState.value = if (events.isEmpty()) EmptyState else LoadedState
                },
                onFailure = { e ->
                    _uiState.value = ErrorState(e.message ?: "加载失败")
                }
            )
        }
    }

    /** 提交检录员申请 */
    suspend fun submitCheckinApply(event: EventForCheckinApply, userName: String, userPhone: String, password: String?, onSuccess: (ApplyResult?) -> Unit, onError: (String) -> Unit) =
        CheckinApplyAction(this, event, userName, userPhone, password, onSuccess, onError).run()
}
