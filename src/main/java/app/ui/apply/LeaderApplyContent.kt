/*
 * Renders the body of the leader-application flow by switching on the current step in the UI
 * state. It hands each step's composable its part of that state, plus view-model method references
 * as callbacks. Every branch applies the scaffold padding through its own modifier. Which step
 * comes next is decided by the view model; this function only reads the step and forwards user
 * actions.
 */
package app.ui.apply

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/**
 * 队长报名内容区
 * 根据 step 分发到各子组件
 */
@Composable
fun LeaderApplyContent(
    uiState: State<LeaderApplyUiState>,
    padding: PaddingValues,
    viewModel: LeaderApplyViewModel,
    onNavigateBack: () -> Unit,
    onApplyFinished: (Boolean) -> Unit
) {
    // Reading value during composition subscribes this composable to the State, so any state
    // change recomposes it and can switch the step.
    val state = uiState.value

    // Only one step's composable is in the tree at a time, so switching steps discards anything
    // the previous step held with remember.
    when (state.step) {
        LeaderApplyStep.EVENT -> EventSearchStep(
            events = state.filteredEvents,
            searchQuery = state.searchQuery,
            isLoading = state.isLoading,
            error = state.error,
            onSearchQueryChange = viewModel::updateSearchQuery,
            onSelectEvent = viewModel::selectEvent,
            modifier = Modifier.padding(padding)
        )

        // If no event is selected, the step still renders, just with a blank event name.
        LeaderApplyStep.PASSWORD -> PasswordStep(
            eventName = state.selectedEvent?.name.orEmpty(),
            password = state.eventPassword,
            isVerifying = state.verifyingPassword,
            passwordError = state.passwordError,
            onPasswordChange = viewModel::updateEventPassword,
            onVerify = viewModel::verifyPassword,
            modifier = Modifier.padding(padding)
        )

        // The TEAM step reads the same isLoading and error fields as the EVENT and FORM steps, so
        // an error left over from another step shows here until the view model clears it.
        LeaderApplyStep.TEAM -> TeamSelectStep(
            teams = state.filteredTeams,
            searchQuery = state.teamSearchQuery,
            isLoading = state.isLoading,
            error = state.error,
            onSearchQueryChange = viewModel::updateTeamSearchQuery,
            onSelectTeam = viewModel::selectTeam,
            modifier = Modifier.padding(padding)
        )

        // The FORM step renders a confirmation screen; the event and team are passed through as
        // nullable.
        LeaderApplyStep.FORM -> ConfirmStep(
            event = state.selectedEvent,
            team = state.selectedTeam,
            userName = state.userName,
            userPhone = state.userPhone,
            isLoading = state.isLoading,
            error = state.error,
            onApply = viewModel::apply,
            modifier = Modifier.padding(padding)
        )

        // onFinish reports true to the caller before navigating back, while the plain
        // onNavigateBack leaves without reporting. onLeave resets the view model instead of
        // leaving the screen.
        LeaderApplyStep.SUCCESS -> ResultStep(
            status = state.applicationStatus,
            rejectReason = state.rejectReason,
            onNavigateBack = onNavigateBack,
            onFinish = {
                onApplyFinished(true)
                onNavigateBack()
            },
            onLeave = viewModel::resetToInitial,
            modifier = Modifier.padding(padding)
        )
    }
}
