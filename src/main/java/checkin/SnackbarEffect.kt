/*
 * Shows the message of a finished check-in operation in a snackbar, then resets the view model's
 * result to Idle; other states are ignored.
 */
package checkin

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class SnackbarEffect(
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: CheckinViewModel,
    private val operationState: State<CheckinOperationState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val state = operationState.value) {
            is CheckinOperationState.Success -> {
                snackbarHostState.showSnackbar(state.message)
                // Idle is set only after showSnackbar returns, so a later run of this effect does
                // not show the same message again.
                viewModel._result.value = CheckinOperationState.Idle
            }
            is CheckinOperationState.Error -> {
                snackbarHostState.showSnackbar(state.message)
                viewModel._result.value = CheckinOperationState.Idle
            }
            else -> { }
        }
    }
}
