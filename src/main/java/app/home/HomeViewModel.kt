package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AnnouncementRepository
import app.auth.LeaderRepository
import app.auth.HomeRepository
import app.auth.RefereeDataSource
import com.example.omrg.data.model.ActiveRoleSelection
import com.example.omrg.data.model.Announcement
import com.example.omrg.data.model.EventProgress
import com.example.omrg.data.model.EventRoleInfo
import com.example.omrg.data.model.EventSummary
import com.example.omrg.data.model.HistoricalRecord
import com.example.omrg.data.model.LeaderTeamInfo
import com.example.omrg.data.model.LeaderTodo
import com.example.omrg.data.model.LiveMatchData
import com.example.omrg.data.model.RefereeMatch
import com.example.omrg.data.model.RefereeTodo
import com.example.omrg.data.model.UpcomingMatch
import com.example.omrg.data.model.UserRoleContext
import com.example.omrg.data.sync.SyncManagerInterface
import data.sync.NetworkMonitor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ui.home.components.CountdownMatchData
import ui.home.components.PersonalStats
import ui.home.components.SmartReminder

/**
 * Home 页面 ViewModel
 *
 * 持有公告、[UserRoleContext]、各角色数据与事项汇总等状态，
 * 初始化时在 [viewModelScope] 中启动首屏数据加载。
 */
class HomeViewModel(
    networkMonitor: NetworkMonitor,
    syncManager: SyncManagerInterface,
    announcementRepository: AnnouncementRepository,
    homeRepository: HomeRepository,
    leaderRepository: LeaderRepository,
    refereeRepository: RefereeDataSource,
) : ViewModel() {

    /**
     * Shares networkState while the UI collects it and keeps the upstream alive for 5 s after the
     * last collector leaves. The initial value comes from an immediate isInternetAvailable()
     * check, so collectors get a value before the first emission.
     */
    val networkStatus: StateFlow<Boolean> = networkMonitor.networkState.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5_000),
        networkMonitor.isInternetAvailable(),
    )
    /**
     * Reads 0 until observePendingCount emits for the first time.
     */
    val pendingSyncCount: StateFlow<Int> = syncManager.observePendingCount().stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5_000), 0,
    )

    /**
     * The constructor parameters are plain parameters, not properties, so they are stored here for
     * later use by the methods. refreshUserContext uses syncManager, for example.
     */
    private val syncManager = syncManager
    internal val announcementRepository = announcementRepository
    /**
     * Internal, not private, so LiveMatchLoader in this module can fetch through it.
     */
    internal val homeRepository = homeRepository
    private val leaderRepository = leaderRepository
    private val refereeRepository = refereeRepository

    /**
     * This is internal so module code can fill it. Screens read only the announcements view.
     */
    internal val _announcements = kotlinx.coroutines.flow.MutableStateFlow<List<Announcement>>(emptyList())
    val announcements: StateFlow<List<Announcement>> = _announcements.asStateFlow()

    private val _selectedAnnouncement = kotlinx.coroutines.flow.MutableStateFlow<Announcement?>(null)
    val selectedAnnouncement: StateFlow<Announcement?> = _selectedAnnouncement.asStateFlow()

    internal val _isLoading = kotlinx.coroutines.flow.MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    // 角色上下文
    internal val _roleContext = kotlinx.coroutines.flow.MutableStateFlow<UserRoleContext>(
        UserRoleContext.Loading
    )
    /**
     * Starts as Loading. The loaders below run only once a Success context exists.
     */
    val roleContext: StateFlow<UserRoleContext> = _roleContext.asStateFlow()

    /**
     * Internal, like the flows the home loaders write, though none of them fills it. Several other
     * backing flows are private.
     */
    internal val _eventRoles = kotlinx.coroutines.flow.MutableStateFlow<List<EventRoleInfo>>(emptyList())
    val eventRoles: StateFlow<List<EventRoleInfo>> = _eventRoles.asStateFlow()

    // 各角色数据
    private val _eventProgress = kotlinx.coroutines.flow.MutableStateFlow<Map<String, EventProgress>>(emptyMap())
    val eventProgress: StateFlow<Map<String, EventProgress>> = _eventProgress.asStateFlow()

    private val _leaderTodos = kotlinx.coroutines.flow.MutableStateFlow<Map<String, List<LeaderTodo>>>(emptyMap())
    val leaderTodos: StateFlow<Map<String, List<LeaderTodo>>> = _leaderTodos.asStateFlow()

    private val _refereeSlots = kotlinx.coroutines.flow.MutableStateFlow<List<EventProgress>>(emptyList())
    val refereeSlots: StateFlow<List<EventProgress>> = _refereeSlots.asStateFlow()

    private val _refereeTodos = kotlinx.coroutines.flow.MutableStateFlow<Map<String, List<RefereeTodo>>>(emptyMap())
    val refereeTodos: StateFlow<Map<String, List<RefereeTodo>>> = _refereeTodos.asStateFlow()

    private val _leaderTeams = kotlinx.coroutines.flow.MutableStateFlow<List<LeaderTeamInfo>>(emptyList())
    val leaderTeams: StateFlow<List<LeaderTeamInfo>> = _leaderTeams.asStateFlow()

    private val _refereeMatches = kotlinx.coroutines.flow.MutableStateFlow<List<RefereeMatch>>(emptyList())
    val refereeMatches: StateFlow<List<RefereeMatch>> = _refereeMatches.asStateFlow()

    // 事项汇总卡片
    private val _eventSummaries = kotlinx.coroutines.flow.MutableStateFlow<List<EventSummary>>(emptyList())
    val eventSummaries: StateFlow<List<EventSummary>> = _eventSummaries.asStateFlow()
    internal val _selectedEventId = kotlinx.coroutines.flow.MutableStateFlow<String?>(null)
    val selectedEventId: StateFlow<String?> = _selectedEventId.asStateFlow()

    // 多事项角色切换
    internal val _activeRoleSelection = kotlinx.coroutines.flow.MutableStateFlow(
        ActiveRoleSelection.default()
    )
    val activeRoleSelection: StateFlow<ActiveRoleSelection> = _activeRoleSelection.asStateFlow()
    private val _eventSummaryItems = kotlinx.coroutines.flow.MutableStateFlow<List<EventSummary>>(emptyList())

    // 同步状态
    private val _syncing = kotlinx.coroutines.flow.MutableStateFlow(false)
    val syncing: StateFlow<Boolean> = _syncing.asStateFlow()

    // 错误/成功消息
    internal val _errorMessage = kotlinx.coroutines.flow.MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()
    private val _successMessage = kotlinx.coroutines.flow.MutableStateFlow<String?>(null)
    val successMessage: StateFlow<String?> = _successMessage.asStateFlow()
    /**
     * Clearing to null lets the next "刷新成功" be emitted again. A StateFlow does not emit a value
     * equal to the one it already holds, so a second success would otherwise go unnoticed.
     */
    fun dismissRefreshSuccess() { _successMessage.value = null }

    private val _pinnedItems = kotlinx.coroutines.flow.MutableStateFlow<List<Any>>(emptyList())
    val pinnedItems: StateFlow<List<Any>> = _pinnedItems.asStateFlow()

    internal val _personalStats = kotlinx.coroutines.flow.MutableStateFlow(
        PersonalStats(null, null, null)
    )
    val personalStats: StateFlow<PersonalStats> = _personalStats.asStateFlow()
    /**
     * No reference to these mutable flows is kept, so they stay at an empty list and 0.
     */
    val recentItems: StateFlow<List<Any>> = kotlinx.coroutines.flow.MutableStateFlow<List<Any>>(emptyList()).asStateFlow()
    val pendingCount: StateFlow<Int> = kotlinx.coroutines.flow.MutableStateFlow(0).asStateFlow()

    private val _dialogState = kotlinx.coroutines.flow.MutableStateFlow<PersonalStats?>(null)
    val dialogState: StateFlow<PersonalStats?> = _dialogState.asStateFlow()
    private val _dismissed = kotlinx.coroutines.flow.MutableStateFlow(false)
    val dismissed: StateFlow<Boolean> = _dismissed.asStateFlow()

    /**
     * These are internal so that module code, such as the notice observer started by
     * launchObserver, can set them.
     */
    internal val _noticeLoading = MutableStateFlow(false)
    val noticeLoading: StateFlow<Boolean> = _noticeLoading.asStateFlow()
    internal val _noticeError = MutableStateFlow<String?>(null)
    val noticeError: StateFlow<String?> = _noticeError.asStateFlow()
    /**
     * Unlike the read-only pairs above, these are public MutableStateFlows, so any holder of the
     * ViewModel can write them directly.
     */
    val liveMatches = MutableStateFlow<List<LiveMatchData>>(emptyList())
    val upcomingMatches = MutableStateFlow<List<UpcomingMatch>>(emptyList())
    val historyMatches = MutableStateFlow<List<HistoricalRecord>>(emptyList())
    val countdownMatch = MutableStateFlow<CountdownMatchData?>(null)
    val reminders = MutableStateFlow<List<SmartReminder>>(emptyList())
    /**
     * refresh reads this before loading to tell the first load from a reload.
     */
    val dataLoaded = MutableStateFlow(false)

    /**
     * The first-screen load runs first, then the notice observer and the derived cards. All run in
     * viewModelScope and are cancelled when the ViewModel is cleared.
     */
    init {
        DashboardRefreshContinuation(this).run()
    }

    /** The first-screen load behind the pull indicator. */
    suspend fun refresh() {
        // This is captured before loading, so it reflects whether data had been loaded before this
        // call. The first call sees false and shows no success message. A later call that sees
        // true, with errorMessage still null, sets "刷新成功".
        val reload = dataLoaded.value
        _syncing.value = true
        try {
            loadHomeData()
        } finally {
            // Runs even if loadHomeData throws or is cancelled, so the indicator always clears.
            // The exception then propagates and skips the success line.
            _syncing.value = false
        }
        // A reload after the first one reports its success; a failure leaves errorMessage set.
        if (reload && _errorMessage.value == null) _successMessage.value = "刷新成功"
    }

    /** Pull to refresh: uploads what is pending, then reloads the dashboard. */
    fun refreshUserContext() {
        // The upload runs in its own coroutine, so the reload below starts without waiting for it,
        // and the two run at the same time.
        viewModelScope.launch { syncManager.syncAll() }
        DashboardRefreshContinuation(this).run()
    }

    /** 按活跃事项 ID 批量加载进度数据 */
    internal suspend fun loadEventProgress(context: UserRoleContext.Success) {
        // Takes the IDs of every active event, whatever the user's role in it.
        val leaderEventIds = context.activeEvents.map { it.eventId }
        // With no active events, no request is made and _eventProgress keeps its value.
        if (leaderEventIds.isNotEmpty()) {
            val slotsResult = homeRepository.getEventProgress(ArrayList(leaderEventIds))
            // On failure the previous map is kept and the error is dropped. getOrThrow cannot
            // throw here because failure was already ruled out.
            if (!slotsResult.isFailure) {
                _eventProgress.value = slotsResult.getOrThrow()
            }
        }
    }

    /** 加载领队与裁判角色数据 */
    internal suspend fun loadRoleData(context: UserRoleContext.Success) {
        val hasLeader = context.activeEvents.any { it.isLeader }
        val hasReferee = context.activeEvents.any { it.isReferee }

        if (hasLeader) {
            val leaderTodos = leaderRepository.fetchLeaderTodos()
            if (!leaderTodos.isFailure) {
                _leaderTodos.value = leaderTodos.getOrThrow()
            }
            val leaderTeams = leaderRepository.fetchLeaderTeamInfo()
            if (!leaderTeams.isFailure) {
                _leaderTeams.value = leaderTeams.getOrThrow()
            }
        }

        // Without a referee role, the referee flows keep whatever they held before. They are not
        // cleared.
        if (hasReferee) {
            val refereeTodos = refereeRepository.fetchRefereeTodos()
            if (!refereeTodos.isFailure) {
                _refereeTodos.value = refereeTodos.getOrThrow()
            }
            val refereeMatches = refereeRepository.fetchTodayMatches()
            if (!refereeMatches.isFailure) {
                _refereeMatches.value = refereeMatches.getOrThrow()
            }
        }
    }

    /** 构建事项汇总卡片数据 */
    internal fun updateEventSummaries(context: UserRoleContext.Success) {
        val summaries = context.activeEvents.map { event ->
            val leaderTodoCount = _leaderTodos.value[event.eventId]?.size ?: 0
            val refereeTodoCount = _refereeTodos.value[event.eventId]?.size ?: 0
            com.example.omrg.data.model.EventSummary(
                event.eventId,
                event.eventName,
                event.sportCode,
                event.eventStatus,
                leaderTodoCount + refereeTodoCount,
            )
        }
        _eventSummaries.value = summaries
    }

    /**
     * Each call starts another observer. The launched coroutine's own scope is passed to
     * LoadNoticeCoroutine, so it is cancelled with viewModelScope.
     */
    fun launchObserver() {
        viewModelScope.launch { LoadNoticeCoroutine(this@HomeViewModel)(this) }
    }
}
