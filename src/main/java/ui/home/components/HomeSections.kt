/*
 * Composables for the home dashboard: list cards, modules for live, upcoming, historical, referee
 * and leader items, role and event selectors, and a segmented progress ring. Most modules emit a
 * SectionTitle and then one card per item straight into the caller's layout, with no container of
 * their own, so the caller decides stacking and scrolling. Taps are reported through callbacks
 * carrying an id or the item, leaving navigation to the caller. RowCard nests inside ItemCard, so
 * the margins set in ItemCard hold for every list card. Some sections build their inner content as
 * lambda objects and invoke them with the current scope.
 */
package ui.home.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Sports
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.example.omrg.data.model.ActiveRoleSelection
import com.example.omrg.data.model.EventProgress
import com.example.omrg.data.model.EventRoleInfo
import com.example.omrg.data.model.HistoricalRecord
import com.example.omrg.data.model.HistoricalRole
import com.example.omrg.data.model.LeaderTeamInfo
import com.example.omrg.data.model.LeaderTodo
import com.example.omrg.data.model.LiveMatchData
import com.example.omrg.data.model.RefereeMatch
import com.example.omrg.data.model.RefereeTodo
import com.example.omrg.data.model.SelectedRoleType
import com.example.omrg.data.model.UpcomingMatch
import com.example.omrg.data.model.UserRoleContext
import ui.home.renderers.ScoreDisplay
import ui.home.renderers.ScoreFormatters
import java.time.format.DateTimeFormatter

@Composable
private fun SectionTitle(title: String) {
    // The 16 dp side padding lines titles up with the 16 dp outer margin of ItemCard.
    Text(title, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(horizontal = 16.dp))
}

/** A full-width list card of a section. */
@Composable
private fun ItemCard(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The caller's modifier comes first in the chain, so it wraps outside the full width and the
    // 16 by 4 dp margin.
    Card(onClick = onClick, modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), content = content)
}

@Composable
private fun RowCard(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    ItemCard(onClick, modifier) { Column(Modifier.padding(12.dp)) { content() } }
}

@Composable
fun HomeSkeletonLoading(modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        repeat(3) { LinearProgressIndicator(Modifier.fillMaxWidth()) }
    }
}

/** RoleSelectorBar: event chips when there is more than one event, role chips when the choice is open. */
@Composable
fun roleSelectorBar(
    roleContext: UserRoleContext.Success,
    activeRole: ActiveRoleSelection,
    onRoleSwitch: (SelectedRoleType) -> Unit,
    onEventSelect: (String) -> Unit,
) {
    Column(Modifier.padding(horizontal = 4.dp)) {
        // Both flags are recomputed from the role context on each recomposition; the returned
        // object is invoked at once with this Column's scope, so its rows land inside the 4 dp
        // padding.
        RoleSelectorBar(
            roleContext, activeRole.needsEventSelector(roleContext), activeRole, onEventSelect,
            activeRole.needsRoleSelector(roleContext), onRoleSwitch,
        ).invoke(this)
    }
}

object RoleSelectorComponents {
    @Composable
    fun eventSelectorRow(activeEvents: List<EventRoleInfo>, selectedEventId: String?, onEventSelect: (String) -> Unit) {
        // A chip is selected only when its id equals selectedEventId, so a null selection leaves
        // every chip unselected; a tap reports the event id and leaves selection to the caller.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            activeEvents.forEach { event ->
                FilterChip(
                    selected = selectedEventId == event.eventId,
                    onClick = { onEventSelect(event.eventId) },
                    label = { Text(event.eventName) },
                )
            }
        }
    }
}

/** The two roles a user can hold at once in one event. */
@Composable
fun RoleSelectorContent(selection: ActiveRoleSelection, onRoleClick: (SelectedRoleType) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The list fixes chip order, leader before referee, and pairs each role with its label.
        listOf(SelectedRoleType.LEADER to "领队", SelectedRoleType.REFEREE to "裁判").forEach { (role, label) ->
            val selected = selection.selectedRole == role
            FilterChip(
                selected = selected, onClick = { onRoleClick(role) },
                label = {
                    RoleTypeChip(
                        if (role == SelectedRoleType.LEADER) Icons.Filled.Groups else Icons.Filled.Sports, label,
                        if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant, selected,
                    ).invoke()
                },
            )
        }
    }
}

@Composable
fun dualRoleHintCard(eventName: String, onExpand: () -> Unit, modifier: Modifier = Modifier) {
    Card(modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp)) {
            // Weight 1f lets the text take the leftover width, keeping the button at the row's
            // end.
            Text("您在「$eventName」同时担任领队和裁判，可在上方切换角色", Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
            IconButton(onClick = onExpand, content = RoleSelectorBarSingletons.closeIconLambda as @Composable () -> Unit)
        }
    }
}

@Composable
fun RefreshSuccessIndicator(onDismiss: () -> Unit, isVisible: Boolean) {
    // Returns before emitting anything, so a hidden indicator takes no space.
    if (!isVisible) return
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text("刷新成功", Modifier.weight(1f), color = MaterialTheme.colorScheme.primary)
        TextButton(onClick = onDismiss) { Text("关闭") }
    }
}

/** Unread announcement count; hidden when nothing is unread. */
@Composable
fun NotificationBanner(onNotificationClick: () -> Unit, count: Int, onDismiss: () -> Unit) {
    // Negative counts are treated like zero.
    if (count <= 0) return
    RowCard(onClick = onNotificationClick) {
        Text("您有 $count 条未读公告", style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
fun CountdownCard(summary: CountdownMatchData?, onJoinMatch: () -> Unit, modifier: Modifier = Modifier) {
    // A null summary emits nothing rather than an empty card.
    if (summary == null) return
    Card(onClick = onJoinMatch, modifier = modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text("下一场比赛", style = MaterialTheme.typography.labelMedium)
            Text("${summary.side1Name} vs ${summary.side2Name}", style = MaterialTheme.typography.titleMedium)
            // The start time prints as month-day then 24-hour time, without a year; the court
            // follows after a dot only when non-null.
            Text("${summary.eventName} · ${summary.startTime.format(DateTimeFormatter.ofPattern("MM-dd HH:mm"))}" +
                (summary.courtName?.let { " · $it" } ?: ""), style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
fun LiveMatchTicker(items: List<LiveMatchData>, onItemClick: (LiveMatchData) -> Unit) {
    SectionTitle("正在进行")
    items.forEach { match ->
        RowCard(onClick = { onItemClick(match) }) {
            Text("${match.side1Name} vs ${match.side2Name}", style = MaterialTheme.typography.bodyMedium)
            // A score is drawn only when a formatter exists for the sport code and the match has a
            // current score; otherwise the card shows just the sides and the event.
            val renderer = ScoreFormatters.formatters[match.sportCode]
            val score = match.currentScore
            if (renderer != null && score != null) ScoreDisplay(score, Modifier, renderer)
            Text(match.eventName + (match.courtName?.let { " · $it" } ?: ""), style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
fun PersonalStatsDashboard(stats: PersonalStats, modifier: Modifier = Modifier) {
    Column(modifier) {
        SectionTitle("我的数据")
        // Each role line appears only when its stats are non-null, and these cards do nothing on
        // tap.
        stats.refereeStats?.let { RowCard(onClick = {}) { Text("今日执裁 ${it.todayMatches} 场 · 待提交比分 ${it.pendingScores}") } }
        stats.leaderStats?.let { RowCard(onClick = {}) { Text("队伍 ${it.teamCount} · 待排出场 ${it.pendingLineups}") } }
    }
}

@Composable
fun EventProgressDashboard(progressMap: Map<String, EventProgress>, onEventClick: (String) -> Unit) {
    SectionTitle("赛事进度")
    progressMap.values.forEach { p ->
        val total = p.totalMatches.coerceAtLeast(1).toFloat()
        // Completed comes first, so it starts at the top of the ring and in-progress follows it;
        // the colours are fixed, not themed.
        val segments = listOf(
            ProgressSegment(p.completedMatches / total, Color(0xFF4CAF50)),
            ProgressSegment(p.inProgressMatches / total, Color(0xFFFF9800)),
        )
        // Keyed on progressPercent, so a changed value yields a fresh state seeded with it rather
        // than keeping the old one.
        val progress = remember(p.progressPercent) { mutableFloatStateOf(p.progressPercent) }
        ItemCard(onClick = { onEventClick(p.eventId) }) {
            EventProgressCard(p, segments, progress).invoke(this)
        }
    }
}

/** A share of the progress ring, from 0 to 1 of the whole, in its colour. */
data class ProgressSegment(val fraction: Float, val color: Color)

object EventProgressComponents {
    /** The segments one after another from the top, clockwise, over a grey track; without segments, [progress] alone. */
    @Composable
    fun CircularProgressIndicator(progress: Float, segments: List<ProgressSegment>, modifier: Modifier = Modifier) {
        val track = MaterialTheme.colorScheme.surfaceVariant
        val primary = MaterialTheme.colorScheme.primary
        Canvas(modifier.padding(6.dp)) {
            // dp is converted to pixels inside the draw scope, so the stroke scales with density.
            val stroke = Stroke(width = 10.dp.toPx())
            drawArc(track, 0f, 360f, false, style = stroke)
            // drawArc measures angles clockwise from the 3 o'clock position, so -90 degrees starts
            // at the top.
            var start = -90f
            // An empty list becomes one segment of progress in the theme's primary colour.
            for (segment in segments.ifEmpty { listOf(ProgressSegment(progress, primary)) }) {
                // Clamping is per segment: 0.4 then 0.3 sweep 144 and 108 degrees, the second
                // starting at 54.
                val sweep = 360f * segment.fraction.coerceIn(0f, 1f)
                drawArc(segment.color, start, sweep, false, style = stroke)
                start += sweep
            }
        }
    }

    @Composable
    fun StatItem(label: String, count: String, color: Color) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(count, color = color, style = MaterialTheme.typography.titleMedium)
            Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

@Composable
fun UpcomingMatchModule(upcomingMatches: List<UpcomingMatch>, onMatchClick: (UpcomingMatch) -> Unit) {
    SectionTitle("即将开始")
    upcomingMatches.forEach { m ->
        RowCard(onClick = { onMatchClick(m) }) {
            Text("${m.side1Name} vs ${m.side2Name}", style = MaterialTheme.typography.bodyMedium)
            // countdownMinutes is shown as given; isVeryUrgent turns the line to the error colour.
            Text("${m.eventName} · ${m.countdownMinutes} 分钟后开始", style = MaterialTheme.typography.bodySmall,
                color = if (m.isVeryUrgent) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

@Composable
fun HistoricalRecordsSection(records: List<HistoricalRecord>, onItemClick: (HistoricalRecord) -> Unit) {
    SectionTitle("历史记录")
    records.forEach { r ->
        val label = when (r.role) {
            HistoricalRole.LEADER -> "领队"
            HistoricalRole.REFEREE -> "裁判"
            HistoricalRole.BOTH -> "领队·裁判"
        }
        ItemCard(onClick = { onItemClick(r) }) {
            HistoricalRecordCardContent(r, label)()
        }
    }
}

/** Today's matches; a tap reports the match id. */
@Composable
fun RefereeTodayModule(todayMatches: List<RefereeMatch>, onNavigate: (String) -> Unit) {
    SectionTitle("今日执裁")
    todayMatches.forEach { m ->
        RowCard(onClick = { onNavigate(m.matchId) }) {
            Text("${m.side1Name} vs ${m.side2Name}", style = MaterialTheme.typography.bodyMedium)
            Text(m.eventName + (m.courtName?.let { " · $it" } ?: ""), style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** Referee to-dos grouped by event; a tap reports the match id. */
@Composable
fun RefereeTodoList(todoList: Map<String, List<RefereeTodo>>, onTodoClick: (String) -> Unit) {
    SectionTitle("裁判待办")
    // Event keys are dropped: all groups are flattened in map iteration order into one list, each
    // item naming its own event.
    todoList.values.flatten().forEach { t ->
        ItemCard(onClick = { onTodoClick(t.matchId) }) {
            RefereeTodoItemContent(t, t.eventName).invoke(this)
        }
    }
}

@Composable
fun LeaderTeamCard(team: LeaderTeamInfo, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Card(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text(team.teamName, style = MaterialTheme.typography.titleSmall)
            // Wins and losses print as counts before 胜 and 负; e.g. 5 and 2 give 5胜2负.
            Text("${team.eventName} · 队员 ${team.athleteCount} · ${team.winCount}胜${team.lossCount}负", style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** Leader to-dos; a tap reports the to-do's event id. */
@Composable
fun LeaderTodoModule(leaderTodos: Map<String, List<LeaderTodo>>, onNavigateLeader: (String) -> Unit) {
    SectionTitle("领队待办")
    // Flattened in map order like the referee list; the tap reports the event id, not a match id.
    leaderTodos.values.flatten().forEach { t ->
        RowCard(onClick = { onNavigateLeader(t.eventId) }) {
            // isUrgent turns the opponent line to the error colour.
            Text("对阵 ${t.opponentName}", style = MaterialTheme.typography.bodyMedium,
                color = if (t.isUrgent) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface)
            Text(t.eventName, style = MaterialTheme.typography.bodySmall)
        }
    }
}
