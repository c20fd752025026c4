package app.home

import androidx.lifecycle.viewModelScope
import com.example.omrg.data.model.UserRoleContext
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.launch
import ui.home.components.CheckinStats
import ui.home.components.CountdownMatchData
import ui.home.components.LeaderStats
import ui.home.components.PersonalStats
import ui.home.components.RefereeStats
import ui.home.components.ReminderType
import ui.home.components.SmartReminder

class DashboardRefreshContinuation(private val viewModel: HomeViewModel) {

    fun run() {
        // The coroutine is tied to viewModelScope, so clearing the view model cancels the whole
        // rebuild.
        viewModel.viewModelScope.launch {
            viewModel.refresh()

        viewModel.launchObserver()

        // 处理 CountdownMatch
        val upcoming = viewModel.upcomingMatches.value.firstOrNull()
        // This is null when there are no upcoming matches; startTime is epoch milliseconds, shown
        // as local time in the system zone.
        viewModel.countdownMatch.value = upcoming?.let { match ->
            CountdownMatchData(
                matchId = match.matchId,
                eventName = match.eventName,
                sportCode = match.sportCode,
                side1Name = match.side1Name,
                side2Name = match.side2Name,
                startTime = Instant.ofEpochMilli(match.startTime).atZone(ZoneId.systemDefault()).toLocalDateTime(),
                courtName = match.courtName
            )
        }

        // 重建 todoItems
        val reminders = mutableListOf<SmartReminder>()

        viewModel.leaderTodos.value.flatMap { it.value }.forEach { todo ->
            val minutes = (todo.deadline - System.currentTimeMillis()) / 60000
            val hours = minutes / 60
            // Example: a deadline 150 minutes ahead gives hours 2 and takes the hours branch; 3000
            // minutes gives hours 50 and shows 2 days.
            val text = when {
                minutes < 0 -> "已过期"
                minutes < 60 -> "${minutes}分钟后"
                hours < 24 -> "${hours}小时后"
                else -> "${hours / 24}天后"
            }
            reminders.add(SmartReminder(
                id = "leader_${todo.matchId}",
                type = ReminderType.LINEUP_PENDING,
                title = "出场名单待提交",
                content = "对阵 ${todo.opponentName}",
                actionText = "提交",
                countdownText = text,
                priority = if (todo.isUrgent) 2 else 1
            ))
        }

        viewModel.refereeTodos.value.flatMap { it.value }.filter { it.status == "pending_score" || it.status == "ongoing" }.forEach { todo ->
            reminders.add(SmartReminder(
                id = "referee_${todo.matchId}",
                type = ReminderType.SCORING_PENDING,
                title = "比分待录入",
                content = "${todo.side1Name} vs ${todo.side2Name}",
                actionText = "录分",
                priority = 1
            ))
        }

        // 只看前三场，其中 30 分钟内开始的才提醒
        viewModel.upcomingMatches.value.take(3).filter { it.countdownMinutes in 0..30 }.forEach { match ->
            reminders.add(SmartReminder(
                id = "upcoming_${match.matchId}",
                type = ReminderType.MATCH_STARTING,
                title = "比赛即将开始",
                content = "${match.side1Name} vs ${match.side2Name}",
                countdownText = "${match.countdownMinutes}分钟后",
                priority = if (match.isVeryUrgent) 2 else 1
            ))
        }

        // Priority 2 sorts before 1. The sort is stable, so equal priorities keep leader, referee,
        // upcoming order.
        viewModel.reminders.value = reminders.sortedByDescending { it.priority }

        // 重建 personalStats
        val ctx = viewModel.roleContext.value as? UserRoleContext.Success
        // When the role context is not Success, personal stats keep their previous value.
        if (ctx != null) {
            val isLeader = ctx.activeEvents.any { it.isLeader }
            val isReferee = ctx.activeEvents.any { it.isReferee }
            val isCheckin = ctx.activeEvents.any { it.isCheckin }

            val referee = if (isReferee) {
                val todayMatches = viewModel.refereeMatches.value.count()
                val pending = viewModel.refereeTodos.value.values.flatten().count { it.status == "pending_score" || it.status == "ongoing" }
                RefereeStats(todayMatches = todayMatches, pendingScores = pending)
            } else null

            val leader = if (isLeader) {
                val pending = viewModel.leaderTodos.value.values.flatten().count()
                val teams = viewModel.leaderTeams.value
                val team = teams.firstOrNull()
                // Only the first team feeds winRate, while activeTeams counts teams whose eventId
                // matches an active event.
                LeaderStats(
                    teamCount = teams.size,
                    activeTeams = teams.count { t -> ctx.activeEvents.any { it.eventId == t.eventId } },
                    winRate = team?.let { t ->
                        val total = t.winCount + t.lossCount
                        // Example: 3 wins and 1 loss give 0.75; a team with no games gives 0.
                        if (total > 0) t.winCount.toFloat() / total else 0f
                    } ?: 0f,
                    pendingLineups = pending
                )
            } else null

            val checkin = if (isCheckin) CheckinStats() else null
            viewModel._personalStats.value = PersonalStats(referee, leader, checkin)
        }

        // This is set even when the role context is not Success.
        viewModel.dataLoaded.value = true
        }
    }
}
