/*
 * Reads all entries cached under the "leader_apply_form" key from formCacheService.
 */
package app.ui.apply

class LoadLeaderApplyFormAction(
    private val viewModel: LeaderApplyViewModel
) {
    suspend fun run() {
        viewModel.formCacheService.getAllCached("leader_apply_form")
    }
}
