/*
 * Fills the selector dialog's lazy list with one checkbox row per athlete in uiState. Each toggle
 * copies pendingLineups, changes the id list at editingIndex and writes the copy back, so the
 * screen and its cards recompose with the new selection. selectedIds is the caller's snapshot of
 * that same list. It decides which boxes are checked and, together with maxCount, which boxes can
 * still be ticked.
 */
package app.leader.lineup

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal fun LazyListScope.LineupListContent(
    maxCount: Int,
    editingIndex: MutableIntState,
    pendingLineups: MutableState<List<List<String>>>,
    uiState: State<LeaderUiState>,
    selectedIds: List<String>
) {
    val athleteCount = uiState.value.athletes.size
    // Rows are built by position, and each reads its athlete from the state when it is drawn.
    items(athleteCount) { index ->
        val athlete = uiState.value.athletes[index]
        val isSelected = selectedIds.contains(athlete.id)
        // Unselected athletes can only be added while the lineup is not full
        val canSelect = selectedIds.size < maxCount || isSelected
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With maxCount 2 and two ids already chosen, canSelect is false for every unselected
            // athlete, so their boxes are disabled. The two chosen boxes stay enabled so they can
            // be unticked.
            Checkbox(
                checked = isSelected,
                onCheckedChange = { checked ->
                    if (checked && canSelect) {
                        val currentIndex = editingIndex.intValue
                        val currentPending = pendingLineups.value.toMutableList()
                        // An index outside pendingLineups, for example while that list is still
                        // empty, turns the change into a no-op.
                        if (currentIndex < 0 || currentIndex >= currentPending.size) return@Checkbox
                        val currentList = currentPending[currentIndex].toMutableList()
                        // The contains check keeps duplicate ids out of a lineup.
                        if (!currentList.contains(athlete.id)) {
                            currentList.add(athlete.id)
                            currentPending[currentIndex] = currentList
                            pendingLineups.value = currentPending
                        }
                    } else if (!checked) {
                        val currentIndex = editingIndex.intValue
                        val currentPending = pendingLineups.value.toMutableList()
                        if (currentIndex < 0 || currentIndex >= currentPending.size) return@Checkbox
                        val currentList = currentPending[currentIndex].toMutableList()
                        currentList.remove(athlete.id)
                        currentPending[currentIndex] = currentList
                        pendingLineups.value = currentPending
                    }
                },
                enabled = canSelect || isSelected
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = athlete.name)
        }
    }
}
