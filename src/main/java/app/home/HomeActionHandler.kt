/*
 * Turns home-screen actions into writes on HomeViewModel's state holders: event choice, role type
 * choice and reminder dismissal. It assigns the view model's underscored fields and reminders
 * directly.
 */
package app.home

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ui.home.components.SmartReminder

import com.example.omrg.data.model.ActiveRoleSelection
import com.example.omrg.data.model.SelectedRoleType

internal class HomeActionHandler(
    private val viewModel: HomeViewModel
) {

    fun onEventSelected(eventId: String) {
        // Selecting an event resets the role type and the flag
        viewModel._activeRoleSelection.value = viewModel._activeRoleSelection.value.copy(eventId, null, false)
        viewModel._selectedEventId.value = eventId
        // Runs in viewModelScope after the selection state is set.
        viewModel.viewModelScope.launch { LiveMatchLoader(viewModel, eventId).load() }
    }

    fun onRoleTypeSelected(roleType: SelectedRoleType) {
        viewModel._activeRoleSelection.value = viewModel._activeRoleSelection.value.let { it.copy(it.selectedEventId, roleType, false) }
    }

    fun onDismissReminder(reminder: SmartReminder) {
        // Drops every reminder with a matching id. An unknown id keeps the same items but still
        // assigns a new list.
        viewModel.reminders.value = viewModel.reminders.value.filterNot { it.id == reminder.id }
    }
}
