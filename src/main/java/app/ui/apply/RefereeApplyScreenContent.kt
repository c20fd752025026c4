/*
 * Renders the referee-apply screen body as a composable lambda that takes scaffold padding. It
 * picks one of three step composables from the current UI state and wires their callbacks to the
 * view model or to the navigation lambdas.
 */
package app.ui.apply

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

class RefereeApplyScreenContent(
    private val viewModel: RefereeApplyViewModel,
    private val onBack: () -> Unit,
    private val onNavigateToHome: (String) -> Unit,
    private val uiState: State<RefereeApplyUiState>,
) : @Composable ((PaddingValues) -> Unit) {

    @Composable
    override fun invoke(padding: PaddingValues) {
        // Reading uiState.value during composition subscribes to it, so each new state recomposes
        // this body and can switch the step shown.
        val state = uiState.value
        when (state.step) {
            RefereeApplyStep.EVENT_SELECT -> EventSelectStep(
                state.filteredEvents,
                state.searchQuery,
                state.isLoading,
                state.error,
                viewModel::updateSearchQuery,
                viewModel::selectEvent,
                Modifier.padding(padding)
            )
            RefereeApplyStep.FORM -> ApplyFormStep(
                state.selectedEvent,
                state.userName,
                state.userPhone,
                state.isLoading,
                state.error,
                viewModel::apply,
                Modifier.padding(padding)
            )
            RefereeApplyStep.SUCCESS -> SuccessStep(
                state.applicationStatus,
                state.rejectReason,
                onBack,
                {
                    // The home action first runs onBack, then asks for navigation with the route
                    // string "home".
                    onBack()
                    onNavigateToHome("home")
                },
                viewModel::resetToInitial,
                Modifier.padding(padding)
            )
        }
    }
}
