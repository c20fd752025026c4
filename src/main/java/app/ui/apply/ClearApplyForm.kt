package app.ui.apply

/**
 * Removes the saved apply form from local storage
 */
internal suspend fun RefereeApplyViewModel.clearApplyForm() {
    // Only the "referee_apply_form" entry is removed; other cached forms stay.
    formCacheService.store.deleteByKey("referee_apply_form")
}
