package app.ui.apply

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.leader.lineup.LeaderUiState
import app.leader.lineup.RemovePlayerAction
import app.leader.lineup.SelectIndexAction
import app.leader.lineup.lineupDetailCard
import com.example.omrg.data.api.EventForCheckinApply
import com.example.omrg.data.model.TeamMatchDetailItem

/**
 * 列表项内容内部 Lambda
 */
internal class ApplyListItemContent(
    private val kind: Int,
    private val items: List<Any>,
    private val pageState: MutableState<Any?>,
    private val selected: State<Any?>,
    private val pendingState: MutableState<Any?>,
    private val owner: Any,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // kind picks the row type; any value other than 0 or 1 draws nothing for this index.
        when (kind) {
            0 -> {
                val item = items[index] as EventForCheckinApply
                // A null selection marks no card as selected, and matching is by id, not by object
                // identity.
                val selectedEvent = selected.value as EventForCheckinApply?
                val isSelected = selectedEvent?.id == item.id
                @Suppress("UNCHECKED_CAST")
                val pendRef = owner as CheckinViewModel
                EventCard(
                    event = item,
                    isSelected = isSelected,
                    onClick = ApplyClickAction(pendRef, item, pageState, pendingState),
                )
            }
            1 -> {
                val item = items[index] as TeamMatchDetailItem
                @Suppress("UNCHECKED_CAST")
                val pm = pageState.value as List<List<Any>>
                // An index past the end of the page list shows an empty page instead of throwing.
                val pageOps = pm.getOrNull(index) ?: emptyList()
                val availRef = (selected.value as LeaderUiState).athletes

                lineupDetailCard(
                    lineupItem = item,
                    playerPage = pageOps,
                    availableAthletes = availRef,
                    onTapPlayer = SelectIndexAction(index, owner as MutableIntState, pendingState),
                    onRemovePlayer = RemovePlayerAction(pageState, index),
                )
            }
        }
    }
}
