/*
 * Suspend function objects that Java code can launch in the view model's scope. Each captures its
 * arguments and forwards them to the matching LineupEditViewModel method, so submit, draft save
 * and detail loading all report through the same uiState.
 */
package app.leader.lineup

import com.example.omrg.data.model.LineupPosition
import kotlinx.coroutines.CoroutineScope

/** Blocks the Java lineup actions launch in the view model's scope. */
class SubmitLineup(
    private val viewModel: LineupEditViewModel,
    private val matchId: String,
    private val positions: List<LineupPosition>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The outcome is reported through uiState rather than returned; the scope argument is not
     * read.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.submitPositions(matchId, positions)
}

class SaveLineupDraft(
    private val viewModel: LineupEditViewModel,
    private val matchId: String,
    private val positions: List<LineupPosition>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveDraft(matchId, positions)
}

class LoadMatchDetail(
    private val viewModel: LineupEditViewModel,
    private val matchId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadMatchDetail(matchId)
}
