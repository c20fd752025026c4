/*
 * Builds a cache record from the current state and saves it under the key the view model's init
 * reads. A missing name or phone is stored as an empty string, and the event id may be null.
 */
package app.ui.apply

import app.cache.RefereeApplyForm

// 将当前选择的赛事与填写的姓名、电话写入表单缓存
suspend fun RefereeApplyViewModel.saveFormCache() {
    val current = _uiState.value
    val cache = RefereeApplyForm(
        eventId = current.selectedEvent?.id,
        name = current.userName.orEmpty(),
        phone = current.userPhone.orEmpty()
    )
    formCacheService.save("referee_apply_form", cache)
}
