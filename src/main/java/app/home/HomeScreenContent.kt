/*
 * Lays out the home page body as a callable object: the constructor receives Compose State
 * holders, flags and callbacks, and invoke reads their current values to build a fixed
 * top-to-bottom sequence of sections. A status bar sits above a scrolling column that holds
 * announcements, the welcome area, and then either a skeleton or the signed-in sections, many of
 * which appear only when their data is non-empty. Some parts skip the constructor state and read
 * the view model directly, such as its error flow, role context, selected event and leader and
 * referee lists. Actions leave through onNavigate route strings, HomeActionHandler wrappers around
 * the view model, or the two MutableState fields this class writes.
 */
package app.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.apply.announcementClickHandler
import app.ui.auth.UserUiState
import ui.home.components.*
import com.example.omrg.data.model.Announcement
import com.example.omrg.data.model.EventProgress
import com.example.omrg.data.model.HistoricalRecord
import com.example.omrg.data.model.HomeError
import com.example.omrg.data.model.LiveMatchData
import com.example.omrg.data.model.UpcomingMatch
import com.example.omrg.data.model.ActiveRoleSelection
import com.example.omrg.data.model.SelectedRoleType
import com.example.omrg.data.model.UserRoleContext

/** 页面正文 — 结构化数据逻辑 */
internal class HomeScreenContent(
    private val isOnline: State<Boolean>,
    private val pendingSyncCount: State<Int>,
    private val viewModel: HomeViewModel,
    private val hasUser: Boolean,
    private val onSignIn: () -> Unit,
    private val hasMultipleEvents: Boolean,
    private val needsRoleSelector: Boolean,
    private val hasLeader: Boolean,
    private val hasReferee: Boolean,
    private val hasCheckin: Boolean,
    private val onNavigate: (String) -> Unit,
    private val isLeader: Boolean,
    private val isReferee: Boolean,
    private val isCheckin: Boolean,
    private val announcements: State<List<Announcement>>,
    private val announcementsLoading: State<Boolean>,
    private val announcementError: State<String?>,
    private val selectedAnnouncement: MutableState<Announcement?>,
    private val userInfoState: State<UserUiState>,
    private val isSyncing: State<Boolean>,
    private val userRoleContext: State<UserRoleContext>,
    private val activeRoleSelection: State<ActiveRoleSelection>,
    private val showDualRoleHint: MutableState<Boolean>,
    private val showRefreshSuccess: State<Boolean>,
    private val pageError: State<Any?>,
    private val countdownMatch: State<CountdownMatchData?>,
    private val reminders: State<List<SmartReminder>>,
    private val liveMatches: State<List<LiveMatchData>>,
    private val personalStats: State<PersonalStats>,
    private val eventProgress: State<Map<String, EventProgress>>,
    private val upcomingMatches: State<List<UpcomingMatch>>,
    private val historicalRecords: State<List<HistoricalRecord>>,
) {

    /** UI 外形 */
    @Composable operator fun invoke(scope: BoxScope) {
        // The network bar sits in this outer column but outside the scrolling one, so it does not
        // move when the page content scrolls.
        Column(modifier = Modifier.fillMaxSize()) {
            // 网络告示栏
            NetworkStatusBar(isOnline = isOnline.value, pendingSyncCount.value)

            // rememberScrollState keeps the scroll position across recompositions of this column.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // 公告区域
                AnnouncementSection(
                    announcements = announcements.value,
                    isLoading = announcementsLoading.value,
                    errorMessage = announcementError.value,
                    onAnnouncementClick = announcementClickHandler(viewModel, selectedAnnouncement),
                    onRetry = { viewModel.launchObserver() },
                    modifier = Modifier.padding(16.dp),
                )

                // 欢迎区 — 用户信息
                WelcomeSection(
                    userName = userInfoState.value.user?.name,
                    isLoggedIn = hasUser,
                    onLoginClick = onSignIn,
                )

                // 骨架屏
                if (isSyncing.value && hasUser) {
                    // Signed-in users see the skeleton instead of every role section while the
                    // sync runs. Signed-out users get neither the skeleton nor the
                    // sections.
                    HomeSkeletonLoading(modifier = Modifier.padding(16.dp))
                } else if (hasUser) {
                    // 角色选择器区
                    val roleCtx = userRoleContext.value
                    // The selector bar appears only once role loading has succeeded and the user
                    // has several events or a role to choose between.
                    if (roleCtx is UserRoleContext.Success && (hasMultipleEvents || needsRoleSelector)) {
                        // The 12dp gap belongs to this branch, so it disappears together with the
                        // selector bar.
                        Spacer(modifier = Modifier.height(12.dp))
                        // Each callback builds a new HomeActionHandler around the same view model
                        // and forwards the chosen role type or event to it through a bound method
                        // reference.
                        roleSelectorBar(
                            roleContext = roleCtx,
                            activeRole = activeRoleSelection.value,
                            onRoleSwitch = HomeActionHandler(viewModel)::onRoleTypeSelected,
                            onEventSelect = HomeActionHandler(viewModel)::onEventSelected,
                        )

                        // 双角色同事件提示
                        if (showDualRoleHint.value) {
                            // rc is read from the view model, while the event name below comes
                            // from roleCtx, the constructor state. If rc is not Success or reports
                            // no dual role, no hint shows even when roleCtx lists dual-role
                            // events.
                            val rc = viewModel.roleContext.value
                            // The hint needs its show flag and the view model's own role
                            // context reporting a dual role. Only the first dual-role event is
                            // named. Its onExpand sets the flag to false, so the hint stays hidden
                            // until something sets it true again.
                            if (rc is UserRoleContext.Success && rc.hasAnyDualRole()) {
                                val dualRoleEvent = roleCtx.dualRoleEvents.firstOrNull()
                                // If rc reports a dual role but roleCtx has an empty
                                // dualRoleEvents list, nothing renders here.
                                if (dualRoleEvent != null) {
                                    Spacer(modifier = Modifier.height(8.dp))
                                    dualRoleHintCard(
                                        eventName = dualRoleEvent.eventName,
                                        onExpand = { showDualRoleHint.value = false },
                                        modifier = Modifier.padding(horizontal = 16.dp),
                                    )
                                }
                            }
                        }
                    }
                    // collectAsState subscribes to the view model's error flow during composition.
                    // A null value draws nothing, and a string draws as error-coloured text. This
                    // sits outside the selector branch, so it shows for any signed-in user while
                    // no sync is running.
                    viewModel.errorMessage.collectAsState().value?.let {
                        Text(it, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error)
                    }
                    // 刷新成功指示
                    RefreshSuccessIndicator(
                        onDismiss = { viewModel.dismissRefreshSuccess() },
                        isVisible = showRefreshSuccess.value,
                    )

                    // 页级错误态：HomeError 显示其提示文本
                    (pageError.value as? HomeError)?.let {
                        // The as? cast turns any non-HomeError value into null, so only HomeError
                        // values produce text and other error objects are ignored.
                        Text(it.getDisplayMessage(), Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error)
                    }
                    // 通知消息条
                    NotificationBanner(
                        onNotificationClick = { },
                        count = announcements.value.count { !it.isRead },
                        onDismiss = { },
                    )

                    // 倒计时卡片
                    CountdownCard(
                        summary = countdownMatch.value,
                        onJoinMatch = { },
                        modifier = Modifier.padding(horizontal = 16.dp),
                    )

                    // 智能提醒卡片（有即将到来的赛事时）
                    val reminderList = reminders.value
                    // For an empty list, neither the card nor its 12dp spacer is drawn. Each
                    // dismiss passes the dismissed item to a newly built HomeActionHandler.
                    if (reminderList.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(12.dp))
                        smartReminderCard(
                            reminders = reminderList,
                            onReminderClick = { },
                            onDismiss = { HomeActionHandler(viewModel).onDismissReminder(it) },
                        )
                    }

                    // 实时动态横幅
                    val liveItems = liveMatches.value
                    // An empty list skips both the ticker and its spacer.
                    if (liveItems.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(16.dp))
                        LiveMatchTicker(items = liveItems, onItemClick = { })
                    }

                    // 个人统计仪表盘
                    val stats = personalStats.value
                    // One non-null group is enough. For example, a value with only checkinStats
                    // set still shows the dashboard.
                    val hasStats = stats.refereeStats != null || stats.leaderStats != null || stats.checkinStats != null
                    if (hasStats) {
                        Spacer(modifier = Modifier.height(16.dp))
                        PersonalStatsDashboard(stats = stats, modifier = Modifier.fillMaxWidth())
                    }

                    // 活动进度仪表盘
                    val progressMap = eventProgress.value
                    // The map is keyed by String and passed through whole. An empty map hides the
                    // dashboard and its spacer.
                    if (progressMap.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(16.dp))
                        EventProgressDashboard(
                            progressMap = progressMap,
                            onEventClick = { },
                        )
                    }

                    // 快捷操作栏
                    if (hasLeader || hasReferee || hasCheckin) {
                        // This bar keys on the roles shown for the selected event and role, not on
                        // the isLeader or isReferee flags of any active event. A role that the
                        // selection hides gets no actions here.
                        Spacer(modifier = Modifier.height(16.dp))
                        // onActionClick passes the route string to onNavigate unchanged.
                        QuickActionBar(
                            isLeader = hasLeader,
                            isReferee = hasReferee,
                            isCheckin = hasCheckin,
                            onActionClick = { route -> onNavigate(route) },
                        )
                    }

                    // 领队卡片区
                    if (hasLeader) {
                        Spacer(modifier = Modifier.height(16.dp))
                        // The elvis fallback applies only when selectedEventId is null, because
                        // filter never returns null. With "e1" selected and no team in "e1", the
                        // result is an empty list, not every team.
                        val filteredLeader = viewModel.selectedEventId.value
                            ?.let { eid -> viewModel.leaderTeams.value.filter { it.eventId == eid } }
                            ?: viewModel.leaderTeams.value
                        // leaderTodos is a map whose keys are compared with event ids in the
                        // filter below.
                        val allLeaderRosters = viewModel.leaderTodos.value
                        val activeRole = viewModel.activeRoleSelection.value
                        // The rosters follow activeRoleSelection, while the teams above follow
                        // selectedEventId, so the two lists can be narrowed differently. Branch
                        // order matters. With REFEREE selected and event "e1", the map is empty.
                        // With another role and "e1", only key "e1" is kept. With no event
                        // selected, every entry is kept.
                        val filteredLeaderRosters = when {
                            activeRole.selectedRole == SelectedRoleType.REFEREE -> emptyMap()
                            activeRole.selectedEventId != null -> allLeaderRosters.filter { it.key == activeRole.selectedEventId }
                            else -> allLeaderRosters
                        }
                        // onNavigate ignores any argument and always opens the teams route.
                        // onNavigateLeader looks up the first team with the given event id in the
                        // filtered list and returns without navigating if there is none.
                        LeaderSection(
                            leaderTeams = filteredLeader,
                            leaderTodos = filteredLeaderRosters,
                            onNavigate = { onNavigate("/leader/teams") },
                            onNavigateLeader = { eventId -> val team = filteredLeader.firstOrNull { it.eventId == eventId } ?: return@LeaderSection
                                if (team.eventId.isNotBlank() && team.teamId.isNotBlank()) {
                                    // Navigation happens only when both ids are non-blank. For
                                    // example, eventId "e1" and teamId "t9" give
                                    // "/event/e1/team/apply?teamId=t9".
                                    onNavigate("/event/${team.eventId}/team/apply?teamId=${team.teamId}")
                                }
                            },
                        )
                    }

                    // 裁判卡片区
                    if (hasReferee) {
                        Spacer(modifier = Modifier.height(16.dp))
                        // This mirrors the leader filter above: with an event selected, matches
                        // narrow to that event, even down to an empty list, and with none selected
                        // every match is kept.
                        val filteredReferee = viewModel.selectedEventId.value
                            ?.let { eid -> viewModel.refereeMatches.value.filter { it.eventId == eid } }
                            ?: viewModel.refereeMatches.value
                        val allRefereeRosters = viewModel.refereeTodos.value
                        val activeRoleForReferee = viewModel.activeRoleSelection.value
                        val filteredRefereeRosters = when {
                            activeRoleForReferee.selectedRole == SelectedRoleType.LEADER -> emptyMap()
                            activeRoleForReferee.selectedEventId != null -> allRefereeRosters.filter { it.key == activeRoleForReferee.selectedEventId }
                            else -> allRefereeRosters
                        }
                        RefereeSection(
                            todayMatches = filteredReferee,
                            todoList = filteredRefereeRosters,
                            onNavigate = { matchId -> val match = filteredReferee.firstOrNull { it.matchId == matchId } ?: return@RefereeSection
                                onNavigate("/event/${match.eventId}/match/${match.matchId}")
                            },
                            onTodoClick = { matchId -> val match = filteredRefereeRosters.values.flatten().firstOrNull { it.matchId == matchId } ?: return@RefereeSection
                                onNavigate("/event/${match.eventId}/match/${match.matchId}/feedback")
                            },
                        )
                    }

                    // 裁判即将到来的赛程
                    val upcomingEvents = upcomingMatches.value
                    // The module and its spacer appear only for a non-empty list of upcoming
                    // matches.
                    if (upcomingEvents.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(16.dp))
                        UpcomingMatchModule(
                            upcomingMatches = upcomingEvents,
                            onMatchClick = { },
                        )
                    }

                    // 历史记录
                    val records = historicalRecords.value
                    // For an empty record list, neither the history section nor its spacer is
                    // drawn.
                    if (records.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(16.dp))
                        HistoricalRecordsSection(records = records, onItemClick = { })
                    }
                }

                // 申请入口
                if (hasUser && !isLeader && !isReferee && !isCheckin) {
                    // The apply entry shows for a signed-in user who holds no role in any
                    // active event. It does not depend on the sync flag, so it can
                    // appear below the skeleton.
                    Spacer(modifier = Modifier.height(16.dp))
                    // Each button maps to a fixed route, and the check-in choice opens
                    // "/apply/status" rather than a check-in specific path.
                    ApplyRolesSection(
                        onApplyLeader = { onNavigate("/apply/leader/choice") },
                        onApplyReferee = { onNavigate("/apply/referee") },
                        onApplyCheckin = { onNavigate("/apply/status") },
                    )
                }

                // This fixed 80dp gap ends the scroll content for every user, whether signed in or
                // signed out.
                Spacer(modifier = Modifier.height(80.dp))

            }
        }
    }
}
