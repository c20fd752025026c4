/*
 * Supplies the top bar buttons for one of two screens, picked by kind. For kind 0, a filter button
 * toggles a Boolean held in mutableState and shows a FilterBadgeContent, and a refresh button
 * calls the CheckinViewModel. For any other kind, a submit button runs LineupSubmitAction on the
 * LineupEditViewModel. Arguments are typed Any, so each branch casts them.
 */
package checkin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.leader.lineup.LeaderUiState
import app.leader.lineup.LineupEditSingletons
import app.leader.lineup.LineupEditViewModel
import app.leader.lineup.LineupSubmitAction

class TopBarActions(
    private val kind: Int,
    private val uiState: State<Any?>,
    private val mutableState: MutableState<Any?>,
    private val owner: Any,
    private val extra: Any,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // 0: check-in screen actions, otherwise lineup edit actions
        when (kind) {
            0 -> {
                // A click flips the Boolean, and the badge reads the count and string states
                // passed in as uiState and extra.
                IconButton(
                    onClick = {
                        mutableState.value = !(mutableState.value as Boolean)
                    },
                    content = FilterBadgeContent(
                        uiState as State<Int?>,
                        extra as State<String?>,
                    ) as @Composable () -> Unit,
                )
                IconButton(
                    onClick = {
                        (owner as CheckinViewModel).refresh()
                    },
                ) {
                    CheckinComposables.refreshIcon()
                }
            }
            else -> {
                // This smart-casts owner so that the button below can pass it as a
                // LineupEditViewModel.
                owner as LineupEditViewModel
                // The button is disabled while the LeaderUiState reports a submission in progress,
                // so a second submit cannot start during one.
                TextButton(
                    onClick = LineupSubmitAction(
                        owner,
                        extra as String,
                        mutableState,
                        uiState,
                        0,
                    ),
                    enabled = !(uiState.value as LeaderUiState).isSubmitting,
                ) { LineupEditSingletons.submitLabel.invoke(currentComposer, 0) }
            }
        }
    }
}
