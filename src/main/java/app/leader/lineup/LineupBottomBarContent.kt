/*
 * Builds the lineup editor's bottom bar as a composable lambda holding one outlined draft button.
 * It also provides ElevatedSurface for the scaffold pieces.
 */
package app.leader.lineup

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The lineup edit bottom bar (LineupEditScaffoldContent's bottom surface): 保存草稿 saves the
 * pending lineups as a draft (LineupSubmitAction mode 1); submitting is the top bar's action.
 */
@Suppress("UNUSED_PARAMETER")
fun LineupBottomBarContent(
    onBack: () -> Unit,
    matchState: State<LeaderUiState>,
    viewModel: LineupEditViewModel,
    matchId: String,
    lineups: MutableState<*>
): @Composable () -> Unit = {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // The button is disabled while isSubmitting is true, so a second tap cannot start another
        // request while one is pending. weight(1f) makes this single button fill the row.
        OutlinedButton(
            onClick = LineupSubmitAction(viewModel, matchId, lineups, matchState, 1),
            enabled = !matchState.value.isSubmitting,
            modifier = Modifier.weight(1f)
        ) {
            // The label is a shared singleton lambda, so recomposition does not create a new one.
            LineupEditSingletons.saveDraftLabel.invoke(currentComposer, 0)
        }
    }
}

/** The Surface of the Java scaffold pieces (Surface-T9BRK9s cannot be called from Java), with a shadow of the given dp. */
@Composable
fun ElevatedSurface(shadowElevation: Float, content: @Composable () -> Unit) {
    // For example, 4f gives a 4.dp shadow.
    Surface(shadowElevation = shadowElevation.dp, content = content)
}
