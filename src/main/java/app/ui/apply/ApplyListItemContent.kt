/*
 * Renders one lazy-list row: for kind 0 it casts the item at the index to an event, marks it
 * selected when its id matches the selected event's id, and draws an EventCard whose click runs a
 * SelectEventAction built from the view model and both dialog states.
 */
package app.ui.apply

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.example.omrg.data.api.EventForCheckinApply

/**
 * 列表项内容内部 Lambda
 */
internal class ApplyListItemContent(
    private val kind: Int,
    private val items: List<Any>,
    private val passwordDialogVisible: MutableState<Any?>,
    private val selected: State<Any?>,
    private val applyDialogVisible: MutableState<Any?>,
    private val owner: Any,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // kind picks the row type; any value other than 0 draws nothing for this index.
        when (kind) {
            0 -> {
                // items must hold an EventForCheckinApply at this index, or the cast throws.
                val item = items[index] as EventForCheckinApply
                val selectedEvent = selected.value as EventForCheckinApply?
                val isSelected = selectedEvent?.id == item.id
                @Suppress("UNCHECKED_CAST")
                val viewModel = owner as CheckinViewModel
                EventCard(
                    event = item,
                    isSelected = isSelected,
                    onClick = SelectEventAction(viewModel, item, passwordDialogVisible, applyDialogVisible),
                )
            }
        }
    }
}
