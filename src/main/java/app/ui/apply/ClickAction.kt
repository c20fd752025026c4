/*
 * Supplies click handlers for the apply dialogs: ClickAction writes to one shared state according
 * to its code, and DismissAction resets the password dialog's three states.
 */
package app.ui.apply

import androidx.compose.runtime.MutableState

/**
 * Click of ButtonContentFactory's buttons. Codes 1, 15 and 24 close their dialog, 25 resets the
 * profile's update state (23 shows its dialog), every other code flips a password's visibility.
 */
class ClickAction(private val state: MutableState<Any?>, private val code: Int) : () -> Unit {
    override fun invoke() {
        // The else branch casts the state to Boolean, so any other code on a non-Boolean state
        // throws ClassCastException; code 25 writes the Int 0.
        when (code) {
            1, 15, 24 -> state.value = false
            25 -> state.value = 0
            else -> state.value = !(state.value as Boolean)
        }
    }
}

/** Cancel of the check-in password dialog (type 2): closes it and clears the password and its error. */
class DismissAction(
    private val visible: MutableState<Boolean>,
    private val password: MutableState<String>,
    private val error: MutableState<String?>,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        visible.value = false
        password.value = ""
        error.value = null
    }
}
