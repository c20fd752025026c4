/*
 * Renders the match check-in sheet body from three observed states. It shows a spinner while the
 * match detail loads, the error message with a retry button on failure, and the detail content
 * once loaded. Retry and the three athlete actions all go through the shared CheckinViewModel, and
 * a fixed bottom spacer follows every branch.
 */
package checkin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.omrg.data.api.MatchCheckinDetail

class CheckinSheetContent(
    private val sheetState: State<MatchDetailState>,
    private val detailState: State<MatchCheckinDetail?>,
    private val viewModel: CheckinViewModel,
    private val operationState: State<CheckinOperationState>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        when (val state = sheetState.value) {
            is MatchDetailState.Loading -> {
                Box(
                    modifier = Modifier.fillMaxWidth().height(300.dp),
                    contentAlignment = Alignment.Center,
                ) { CircularProgressIndicator() }
            }
            is MatchDetailState.Error -> {
                Box(
                    modifier = Modifier.fillMaxWidth().height(300.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = state.message,
                            color = MaterialTheme.colorScheme.error,
                        )
                        // Retry takes the match id from detailState, not from the error state;
                        // when no detail is held, orEmpty() sends an empty id.
                        TextButton(
                            onClick = { viewModel.loadMatchDetail(detailState.value?.matchId.orEmpty()) },
                        ) { CheckinComposables.retryLabel() }
                    }
                }
            }
            is MatchDetailState.Success -> {
                val detail = detailState.value
                // Success alone draws nothing; content appears only when detailState also holds a
                // detail.
                if (detail != null) {
                    // While a check-in operation is loading, the content is told it is operating.
                    val isOperating = operationState.value is CheckinOperationState.Loading
                    // Each button gets its own AthleteStatusAction: 0 checks in, 1 records a
                    // forfeit, and 2 resets to waiting.
                    MatchCheckinDetailContent(
                        detail = detail,
                        isOperating = isOperating,
                        onCheckIn = AthleteStatusAction(viewModel, detail, 0),
                        onForfeit = AthleteStatusAction(viewModel, detail, 1),
                        onRevoke = AthleteStatusAction(viewModel, detail, 2),
                    )
                }
            }
            else -> {}
        }
        // This sits outside the when, so the 32 dp gap is added in every state, including ones no
        // branch matches.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
