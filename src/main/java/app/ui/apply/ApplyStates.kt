/*
 * Enumerates the steps of the leader and referee application flows, and the states of the check-in
 * application submit and its events list.
 */
package app.ui.apply

/** Steps of the team leader application. */
enum class LeaderApplyStep { EVENT, PASSWORD, TEAM, FORM, SUCCESS }

/** Steps of the referee application. */
enum class RefereeApplyStep { EVENT_SELECT, FORM, SUCCESS }

/** Outcome of the check-in application submit; its error is ApplyErrorState. */
sealed class ApplyState {
    object Idle : ApplyState()
    object Success : ApplyState()
}

/**
 * Declared outside ApplyState's body but still one of its subclasses, so an exhaustive when over
 * ApplyState must handle it.
 */
object SubmittingState : ApplyState()

/** What a successful check-in application reports: the event's name. */
typealias ApplyResult = String

/** Load state of the check-in events list. */
sealed class CheckinUiState

object IdleState : CheckinUiState()

object EmptyState : CheckinUiState()

object LoadedState : CheckinUiState()

data class ErrorState(val message: String) : CheckinUiState()
