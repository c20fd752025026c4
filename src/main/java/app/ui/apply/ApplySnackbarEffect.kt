/*
 * Shows a snackbar for the current apply state. Because showSnackbar suspends until the snackbar
 * is dismissed, onApplied or the reset to Idle runs only after that.
 */
package app.ui.apply

import androidx.compose.material3.SnackbarHostState

suspend fun applySnackbarEffect(
    snackbarHostState: SnackbarHostState,
    onApplied: () -> Unit,
    applyStore: CheckinViewModel,
    applyState: androidx.compose.runtime.State<ApplyState>
) {
    when (applyState.value) {
        is ApplyState.Success -> {
            snackbarHostState.showSnackbar("申请已提交，请等待管理员审核")
            onApplied()
        }
        is ApplyErrorState -> {
            snackbarHostState.showSnackbar((applyState.value as ApplyErrorState).message)
            // Resetting to Idle means the same error is not shown a second time.
            applyStore._status.value = ApplyState.Idle
        }
        else -> Unit
    }
}
