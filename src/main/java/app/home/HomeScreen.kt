/*
 * Renders the home screen and the small composables it is built from. HomeScreen collects state
 * from HomeViewModel and LoginViewModel and turns the role context and the active role selection
 * into leader, referee and check-in flags. It passes those flags, along with many State holders,
 * into HomeScreenContent inside a pull-to-refresh box. A shared detailState decides whether the
 * announcement detail dialog is shown. The other composables draw cards, the network status bar,
 * role sections and announcement rows. formatPublishTime gives the dialog and each announcement
 * row the same short date label.
 */
package app.home

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.HowToReg
import androidx.compose.material.icons.filled.Sports
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.auth.LoginViewModel
import app.ui.apply.ScreenContentLambda
import com.example.omrg.data.model.Announcement
import com.example.omrg.data.model.LeaderTeamInfo
import com.example.omrg.data.model.LeaderTodo
import com.example.omrg.data.model.RefereeMatch
import com.example.omrg.data.model.RefereeTodo
import com.example.omrg.data.model.SelectedRoleType
import com.example.omrg.data.model.UserRoleContext
import ui.home.components.LeaderTeamCard
import ui.home.components.LeaderTodoModule
import ui.home.components.RefereeTodayModule
import ui.home.components.RefereeTodoList
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Matches a UTC offset such as +08:00 only at the very end of the string; together with a trailing
 * Z, it routes formatPublishTime to offset-aware parsing.
 */
private val timezoneOffsetRegex = Regex("[+-]\\d{2}:\\d{2}$")


/**
 * Home screen composable.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    onNavigateLogin: () -> Unit,
    onNavigateRegister: (String) -> Unit,
    loginViewModel: LoginViewModel = hiltViewModel(),
    homeViewModel: HomeViewModel = hiltViewModel()
) {
    // Each collectAsState subscribes while HomeScreen is in composition, and each emission
    // recomposes the screen.
    val loginUser by loginViewModel.userUiState.collectAsState()
    val loginState by loginViewModel.loginUiState.collectAsState()
    val isNetworkOnline by homeViewModel.networkStatus.collectAsState()
    val pendingCount by homeViewModel.pendingSyncCount.collectAsState()
    val announcements by homeViewModel.announcements.collectAsState()
    val selectedAnnouncement by homeViewModel.selectedAnnouncement.collectAsState()
    val isLoading by homeViewModel.isLoading.collectAsState()
    // Kept as a State object rather than a delegated value because the same holder is handed to
    // HomeScreenContent below.
    val roleContextState = homeViewModel.roleContext.collectAsState()
    val eventRoles by homeViewModel.eventRoles.collectAsState()
    val eventProgress by homeViewModel.eventProgress.collectAsState()
    val leaderTodos by homeViewModel.leaderTodos.collectAsState()
    val refereeSlots by homeViewModel.refereeSlots.collectAsState()
    val refereeTodos by homeViewModel.refereeTodos.collectAsState()
    val leaderTeams by homeViewModel.leaderTeams.collectAsState()
    val refereeMatches by homeViewModel.refereeMatches.collectAsState()
    val eventSummaries by homeViewModel.eventSummaries.collectAsState()
    val isSyncing by homeViewModel.syncing.collectAsState()
    val errorMessage by homeViewModel.errorMessage.collectAsState()
    val activeRole by homeViewModel.activeRoleSelection.collectAsState()
    val successMessage by homeViewModel.successMessage.collectAsState()
    val personalStats by homeViewModel.personalStats.collectAsState()
    val pendingCountFromVm by homeViewModel.pendingCount.collectAsState()
    val dialogState by homeViewModel.dialogState.collectAsState()
    val rolesLoadingDismissed by homeViewModel.dismissed.collectAsState()

    // The holder itself is passed into HomeScreenContent, while the delegated variable below reads
    // it for the dialog. Both therefore see the same announcement, and setting it non-null opens
    // the detail dialog.
    val detailState = remember { mutableStateOf<Announcement?>(null) }
    var selectedAnnouncementForDetail by detailState

    // Role-based access
    val rolesState = roleContextState.value
    // Any role context that is not Success, for example while loading or after an error, yields
    // null here and makes every role flag below false.
    val rolesSuccess = rolesState as? UserRoleContext.Success
    // These three flags ignore the user's selection: each is true when at least one active event
    // grants that role. Comparing to true turns a null context into false.
    val isLeader = rolesSuccess?.activeEvents?.any { it.isLeader } == true
    val isReferee = rolesSuccess?.activeEvents?.any { it.isReferee } == true
    val isCheckin = rolesSuccess?.activeEvents?.any { it.isCheckin } == true
    
    val roleSel = homeViewModel.activeRoleSelection.collectAsState().value
    val selEventId = roleSel.selectedEventId
    // Leader content is suppressed only when the selection is REFEREE. With no selected event, any
    // event with the leader flag is enough. With a selected event, only that event counts, and an
    // id that getEventById cannot find gives false.
    val hasLeader = roleSel.selectedRole != SelectedRoleType.REFEREE && rolesSuccess != null &&
        (if (selEventId == null) rolesSuccess.activeEvents.any { it.isLeader }
         else rolesSuccess.getEventById(selEventId)?.isLeader == true)
    // Mirrors hasLeader: referee content is suppressed only when the selection is LEADER.
    val hasReferee = roleSel.selectedRole != SelectedRoleType.LEADER && rolesSuccess != null &&
        (if (selEventId == null) rolesSuccess.activeEvents.any { it.isReferee }
         else rolesSuccess.getEventById(selEventId)?.isReferee == true)
    // Check-in content is allowed only when the selection is neither LEADER nor REFEREE. For
    // example, selecting REFEREE makes this false even if the selected event grants check-in.
    val hasCheckin = roleSel.selectedRole != SelectedRoleType.LEADER && roleSel.selectedRole != SelectedRoleType.REFEREE && rolesSuccess != null &&
        (if (selEventId == null) rolesSuccess.activeEvents.any { it.isCheckin }
         else rolesSuccess.getEventById(selEventId)?.isCheckin == true)

    val hasMultipleEvents = rolesSuccess?.hasMultipleEvents() == true
    // False until the role context reaches Success; after that, the selection object decides from
    // the loaded events.
    val needsRoleSelector = rolesSuccess != null && roleSel.needsRoleSelector(rolesSuccess)

    // Login state
    val isLoggedIn = loginState.isLoggedIn

    // Starts true each time HomeScreen enters composition; it survives recomposition but not
    // removal from the tree.
    val showDualRoleHint = remember { mutableStateOf(true) }
    // The context is cast safely, so a non-Activity context gives null. In that case the back
    // press is still intercepted by BackHandler but does nothing.
    val activity = LocalContext.current as? Activity
    // Back on this screen finishes the hosting activity instead of popping navigation.
    BackHandler { activity?.finish() }

    // A pull calls refreshUserContext. The indicator follows the syncing flow, so it stays visible
    // until that flow reports false.
    PullToRefreshBox(
        isRefreshing = isSyncing,
        onRefresh = { homeViewModel.refreshUserContext() },
        modifier = Modifier.fillMaxSize()
    ) {
        // Arguments are positional, so their order must match HomeScreenContent's parameter list
        // exactly. The returned content is invoked with this box scope. Reading successMessage
        // inside derivedStateOf reads the underlying collected State, so the remembered flag still
        // updates without keys.
        HomeScreenContent(
            homeViewModel.networkStatus.collectAsState(), homeViewModel.pendingSyncCount.collectAsState(), homeViewModel, isLoggedIn, onNavigateLogin,
            hasMultipleEvents, needsRoleSelector, hasLeader, hasReferee, hasCheckin,
            onNavigateRegister, isLeader, isReferee, isCheckin, homeViewModel.announcements.collectAsState(), homeViewModel.noticeLoading.collectAsState(),
            homeViewModel.noticeError.collectAsState(), detailState, loginViewModel.userUiState.collectAsState(), homeViewModel.syncing.collectAsState(),
            roleContextState, homeViewModel.activeRoleSelection.collectAsState(), showDualRoleHint, remember { derivedStateOf { successMessage != null } },
            homeViewModel.dialogState.collectAsState(), homeViewModel.countdownMatch.collectAsState(), homeViewModel.reminders.collectAsState(), homeViewModel.liveMatches.collectAsState(), homeViewModel.personalStats.collectAsState(),
            homeViewModel.eventProgress.collectAsState(), homeViewModel.upcomingMatches.collectAsState(), homeViewModel.historyMatches.collectAsState()
        ).invoke(this)
    }

    // The dialog exists only while the shared holder is non-null, and dismissing it writes null
    // back to that holder.
    selectedAnnouncementForDetail?.let {
        AnnouncementDetailDialog(
            announcement = it,
            onDismiss = { selectedAnnouncementForDetail = null }
        )
    }
}

/**
 * A clickable card at least 100dp tall with an icon and a one-line label. The label also serves as
 * the icon's content description.
 */
@Composable
fun QuickActionCard(
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Card(
        onClick = onClick,
        modifier = modifier.heightIn(min = 100.dp)
    ) {
        // fillMaxSize lets the row take the card's full height, so the icon and text centre
        // vertically when a sibling card stretches it.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = icon,
                contentDescription = label,
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = label,
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 1
            )
        }
    }
}

/**
 * Prompt shown to a user with no roles, with one card per role and a separate callback for each.
 */
@Composable
internal fun ApplyRolesSection(
    onApplyReferee: () -> Unit,
    onApplyLeader: () -> Unit,
    onApplyCheckin: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = "您还没有任何角色，快去申请吧",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Each card gets weight 1f, so the three share the row width equally whatever their
            // label lengths.
            QuickActionCard(
                icon = Icons.Filled.Sports,
                label = "申请裁判",
                onClick = onApplyReferee,
                modifier = Modifier.weight(1f)
            )
            QuickActionCard(
                icon = Icons.Filled.Groups,
                label = "申请领队",
                onClick = onApplyLeader,
                modifier = Modifier.weight(1f)
            )
            QuickActionCard(
                icon = Icons.Filled.HowToReg,
                label = "申请检录",
                onClick = onApplyCheckin,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * One bar whose background, dot and text colours all switch on isOnline, with a pending-sync
 * segment on the right.
 */
@Composable
internal fun NetworkStatusBar(
    isOnline: Boolean,
    pendingCount: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (isOnline) MaterialTheme.colorScheme.primaryContainer
                else MaterialTheme.colorScheme.errorContainer
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(
                        if (isOnline) Color(0xFF4CAF50) else Color(0xFFF44336)
                    )
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = if (isOnline) "网络已连接" else "离线模式",
                style = MaterialTheme.typography.bodySmall,
                color = if (isOnline) 
                    MaterialTheme.colorScheme.onPrimaryContainer 
                else 
                    MaterialTheme.colorScheme.onErrorContainer
            )
        }
        
        // The sync segment appears only for a positive count; zero or a negative value hides it
        // entirely.
        if (pendingCount > 0) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Sync,
                    contentDescription = "待同步",
                    modifier = Modifier.size(16.dp),
                    tint = if (isOnline) 
                        MaterialTheme.colorScheme.onPrimaryContainer 
                    else 
                        MaterialTheme.colorScheme.onErrorContainer
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "待同步 $pendingCount",
                    style = MaterialTheme.typography.bodySmall,
                    color = if (isOnline) 
                        MaterialTheme.colorScheme.onPrimaryContainer 
                    else 
                        MaterialTheme.colorScheme.onErrorContainer
                )
            }
        }
    }
}

/**
 * Turns a publish-time string into a short date label: parse it in one of three accepted shapes,
 * fall back to a raw prefix, then drop the year when it is the current one.
 */
internal fun formatPublishTime(publishTime: String): String {
    // Surrounding whitespace is removed before any format checks, so a padded string can still be
    // parsed.
    val trimmed = publishTime.trim()
    // An empty or blank input skips parsing and goes straight to the fallback.
    val parsed = if (trimmed.isEmpty()) null else try {
        if (trimmed.endsWith("Z") || timezoneOffsetRegex.containsMatchIn(trimmed)) {
            // The parsed offset time is converted to an instant and then to the device's default
            // zone, so the label shows the local calendar date. Near midnight this can differ from
            // the date written in the string.
            val instant = OffsetDateTime.parse(trimmed, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant()
            LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
        } else {
            when {
                // A T separator with no offset is read as ISO local date-time and treated as
                // already local.
                trimmed.contains("T") ->
                    java.time.LocalDateTime.parse(trimmed, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                // A space-separated value must match the pattern exactly, including seconds. A
                // value without seconds throws and ends up in the fallback.
                trimmed.contains(" ") -> {
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                    java.time.LocalDateTime.parse(trimmed, formatter)
                }
                else -> null
            }
        }
    } catch (e: Exception) {
        // Any parse exception is swallowed and handled like an unrecognised format.
        null
    }
    
    // The fallback takes the first ten characters of the original untrimmed string, so leading
    // spaces are kept. A string shorter than ten characters is returned whole.
    if (parsed == null) {
        // Return first 10 chars as date for invalid format
        return publishTime.take(10)
    }
    
    // The year comparison uses the device clock and zone, so the same announcement shows MM-dd
    // this year and yyyy-MM-dd once the year changes.
    val now = java.time.LocalDateTime.now()
    return if (parsed.year == now.year) {
        // Return MM-dd for current year
        parsed.format(DateTimeFormatter.ofPattern("MM-dd"))
    } else {
        // Return yyyy-MM-dd for other years
        parsed.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }
}

/**
 * Shows one announcement's title and content, with its type and formatted publish time in a footer
 * row. Tapping outside calls onDismiss, and the confirm slot is filled by ScreenContentLambda(9,
 * onDismiss), invoked with the current composer.
 */
@Composable
fun AnnouncementDetailDialog(
    announcement: Announcement,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            ScreenContentLambda(9, onDismiss).invoke(currentComposer, 0)
        },
        title = {
            Text(
                text = announcement.title,
                style = MaterialTheme.typography.titleLarge
            )
        },
        text = {
            Column {
                // Announcement content
                Text(
                    text = announcement.content,
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(modifier = Modifier.height(16.dp))
                // SpaceBetween pins the type label to the left and the time to the right edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "类型: ${announcement.type}",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Text(
                        text = formatPublishTime(announcement.publishTime),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }
    )
}

// ============ Section Composables ============

@Composable
internal fun WelcomeSection(
    userName: String?,
    isLoggedIn: Boolean,
    onLoginClick: () -> Unit
) {
    // Greeting column; the login prompt card is added only for a logged-out user.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Only null falls back to the generic greeting; an empty name still takes the personalised
        // branch.
        Text(
            text = if (userName != null) "欢迎, $userName" else "欢迎使用OMRG",
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold
        )
        
        // The spacer sits inside this branch, so a logged-in user gets no extra gap under the
        // greeting.
        if (!isLoggedIn) {
            Spacer(modifier = Modifier.height(12.dp))
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer
                )
            ) {
                // The card body comes from WelcomeCardContent, which is given the login callback
                // and invoked in the card's column scope.
                WelcomeCardContent(onLoginClick).invoke(this)
            }
        }
    }
}

@Composable
internal fun RefereeSection(
    todayMatches: List<RefereeMatch>,
    todoList: Map<String, List<RefereeTodo>>,
    onNavigate: (String) -> Unit,
    onTodoClick: (String) -> Unit
) {
    // Each module is drawn only when it has data, so two empty inputs leave an empty column.
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        if (todayMatches.isNotEmpty()) {
            RefereeTodayModule(todayMatches, onNavigate)
        }
        
        if (todoList.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            RefereeTodoList(todoList, onTodoClick)
        }
    }
}

@Composable
internal fun LeaderSection(
    leaderTeams: List<LeaderTeamInfo>,
    leaderTodos: Map<String, List<LeaderTodo>>,
    onNavigate: () -> Unit,
    onNavigateLeader: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        if (leaderTeams.isNotEmpty()) {
            Text(
                text = "我的队伍",
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Every team card receives the same onNavigate, which takes no team argument, so a
            // click does not identify which team was tapped.
            leaderTeams.forEach { team ->
                LeaderTeamCard(team, onNavigate, Modifier.padding(horizontal = 16.dp))
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
        
        if (leaderTodos.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            LeaderTodoModule(leaderTodos, onNavigateLeader)
        }
    }
}

@Composable
fun AnnouncementSection(
    announcements: List<Announcement>,
    isLoading: Boolean,
    errorMessage: String?,
    onAnnouncementClick: (Announcement) -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The outer card fixes full width and the surface-variant colour. The body is delegated to
    // AnnouncementSectionContent, which receives the loading flag, error, list and both callbacks.
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        )
    ) {
        AnnouncementSectionContent(
            isLoading, errorMessage, announcements, onRetry, onAnnouncementClick
        ).invoke(this)
    }
}

@Composable
fun AnnouncementItem(
    announcement: Announcement,
    onClick: () -> Unit
) {
    // The whole row is clickable, and the vertical padding enlarges the touch area around the
    // title.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Dot indicator
        Icon(
            imageVector = Icons.Filled.Circle,
            contentDescription = null,
            modifier = Modifier.size(8.dp),
            tint = if (announcement.isRead) 
                MaterialTheme.colorScheme.onSurfaceVariant 
            else 
                MaterialTheme.colorScheme.primary
        )
        // The title takes weight 1f and ellipsizes at one line, so a long title shrinks instead of
        // pushing the time off the row. Read announcements dim both the dot and the title.
        Spacer(modifier = Modifier.width(8.dp))
        // Title
        Text(
            text = announcement.title,
            style = MaterialTheme.typography.bodyMedium,
            color = if (announcement.isRead) 
                MaterialTheme.colorScheme.onSurfaceVariant 
            else 
                MaterialTheme.colorScheme.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f)
        )
        // Time
        Text(
            text = formatPublishTime(announcement.publishTime),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
