/*
 * Caches the event and team ids (null when unselected) and the applicant's name and phone (an
 * empty string when null) under the key restoreLeaderApplyForm reads.
 */
package app.ui.apply

import app.cache.LeaderApplyForm

/**
 * 保存领队申请表单缓存
 */
suspend fun LeaderApplyViewModel.saveLeaderApplyForm() {
    val state = _uiState.value
    val form = LeaderApplyForm(
        eventId = state.selectedEvent?.id,
        teamId = state.selectedTeam?.id,
        userName = state.userName ?: "",
        userPhone = state.userPhone ?: ""
    )
    formCacheService.save("leader_apply_form", form)
}
