package app.ui.referee

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.apply.ClickCallback
import app.ui.apply.ScreenContentLambda
import com.example.omrg.data.model.LockStatus
import com.example.omrg.data.model.MatchSummary

/**
 * The referee's matches, with the pending-score count (sync button) and the scoring lock's state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RefereeMatchListScreen(
    onMatchClick: (String) -> Unit,
    onBack: () -> Unit,
    viewModel: RefereeViewModel = viewModel()
) {
    val uiState = viewModel.uiState.collectAsState()
    LaunchedEffect(Unit) { viewModel.loadMatches() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = RefereeMatchListTitle.INSTANCE,
                navigationIcon = { ScreenContentLambda(21, onBack).invoke(currentComposer, 0) },
                actions = {
                    IconButton(onClick = RefereeActionFunction(viewModel, 1).asAction()) {
                        BadgedBox(badge = {
                            if (uiState.value.pendingScoreCount > 0) Badge { Text("${uiState.value.pendingScoreCount}") }
                        }) { RefereeMatchListLambdas.SYNC_ICON() }
                    }
                    IconButton(onClick = RefereeActionFunction(viewModel, 0).asAction()) { RefereeMatchListLambdas.REFRESH_ICON() }
                },
            )
        },
    ) { padding ->
        val state = uiState.value
        Column(Modifier.fillMaxSize().padding(padding)) {
            if (state.pendingScoreCount > 0) {
                Text(
                    "待同步成绩：${state.pendingScoreCount}",
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    color = MaterialTheme.colorScheme.tertiary,
                )
            }
            state.lockState?.let { lock ->
                Text(
                    when (lock.status) {
                        LockStatus.ACQUIRED -> "已获取记分锁：比赛 ${lock.matchId}"
                        LockStatus.HELD_BY_OTHER -> "比赛 ${lock.matchId} 正由${state.lockHolderName ?: "他人"}记分"
                        LockStatus.EXPIRED -> "记分锁已过期：比赛 ${lock.matchId}"
                        LockStatus.ERROR -> lock.errorMessage ?: "记分锁错误"
                        LockStatus.NONE -> "未锁定"
                    },
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            state.error?.let {
                Text(it, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp), color = MaterialTheme.colorScheme.error)
            }
            if (state.isLoading && state.matches.isEmpty()) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            } else if (state.matches.isEmpty()) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text("暂无比赛", color = MaterialTheme.colorScheme.outline)
                }
            } else {
                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    items(state.matches.filterIsInstance<MatchSummary>(), key = { it.id }) { match ->
                        MatchSummaryItem(match, ClickCallback(onMatchClick, match, 8).asAction())
                    }
                }
            }
        }
    }
}

/** RefereeActionFunction is a raw Function0. */
@Suppress("UNCHECKED_CAST")
private fun Function0<*>.asAction(): () -> Unit = this as () -> Unit

/** One match: schedule, court and time, the two sides, and its status. */
@Composable
fun MatchSummaryItem(match: MatchSummary, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(match.scheduleName ?: match.eventName ?: "比赛", style = MaterialTheme.typography.titleMedium)
                Text(statusLabel(match.status), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
            }
            Text("${match.side1.name}  VS  ${match.side2.name}", style = MaterialTheme.typography.bodyLarge)
            Text(
                listOfNotNull(
                    match.courtName ?: match.tableNumber?.let { "$it 号台" },
                    match.startTime?.let { formatStartTime(it) },
                ).joinToString("  "),
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.bodySmall,
            )
            match.finalScore?.let { Text("比分 $it", style = MaterialTheme.typography.bodySmall) }
        }
    }
}

private fun statusLabel(status: String): String = when (status) {
    "pending", "scheduled" -> "未开始"
    "ongoing", "in_progress" -> "进行中"
    "completed", "finished" -> "已结束"
    else -> status
}

/** "2026-03-23T09:00:00+08:00" or "2026-03-23 09:00:00" as "2026-03-23 09:00". */
private fun formatStartTime(time: String): String =
    if (time.length >= 16) time.substring(0, 16).replace('T', ' ') else time
