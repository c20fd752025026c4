/*
 * Rebuilds the leader apply screen from the form cached under the key that saveLeaderApplyForm
 * writes. The cached event id is matched only against events already in the UI state, so they must
 * be loaded first; an unmatched id calls reload. With a cached team, the team list is fetched in a
 * new coroutine and the form step opens only if that team still exists without a leader. Without a
 * team, the team step opens only for events that need no password.
 */
package app.ui.apply

import androidx.lifecycle.viewModelScope
import app.cache.LeaderApplyForm
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 恢复领队申请表单
 * 逻辑：
 * 1. 检查事件是否存在
 * 2. 恢复队伍选择（如果有缓存且无领队）
 */
suspend fun LeaderApplyViewModel.restoreLeaderApplyForm() {
    // A null result leaves the state untouched.
    val cached = formCacheService.load("leader_apply_form", LeaderApplyForm::class.java)
    
    if (cached != null) {
        // 1. 恢复事件选择
        cached.eventId?.let { eventId ->
            val event = _uiState.value.events.find { it.id == eventId }
            if (event != null) {
                _uiState.update { it.copy(selectedEvent = event) }
                
                // 2. 恢复队伍选择
                cached.teamId?.let { teamId ->
                    // 需要加载队伍列表
                    viewModelScope.launch {
                        // This runs in a launched coroutine, so restoreLeaderApplyForm returns
                        // before the team list arrives.
                        try {
                            val response = leaderApi.getTeamsForApply(event.id)
                            // A non-successful response leaves the step, teams and selection
                            // unchanged.
                            if (response.isSuccessful) {
                                val teams = response.body() ?: emptyList()
                                val team = teams.find { it.id == teamId }
                                
                                _uiState.update { 
                                    it.copy(
                                        teams = teams,
                                        filteredTeams = teams
                                    )
                                }
                                
                                // 检查队伍是否仍有领队
                                if (team != null && !team.hasLeader) {
                                    // Example: a cached team found with hasLeader false opens FORM
                                    // with that team selected, while hasLeader true or a missing
                                    // id stays on TEAM.
                                    _uiState.update { it.copy(step = LeaderApplyStep.FORM, selectedTeam = team) }
                                } else {
                                    // 队伍不存在或已有领队，停留在队伍选择页
                                    _uiState.update { it.copy(step = LeaderApplyStep.TEAM) }
                                }
                            }
                        } catch (e: Exception) {
                            // 加载失败，重新加载
                            reload()
                        }
                    }
                } ?: run {
                    // 有事件但无队伍，进入队伍选择
                    if (!event.requirePassword) {
                        // An event that needs a password gets no step change here; in
                        // verifyEventPassword, a correct password sets TEAM and calls loadTeams.
                        _uiState.update { it.copy(step = LeaderApplyStep.TEAM) }
                        loadTeams(event.id)
                    }
                }
            } else {
                // 事件不存在，重新加载
                reload()
            }
        }
    }
}
