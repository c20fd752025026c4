package app.ui.apply

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

// Clears the current focus when a keyboard action is triggered
class FocusClearAction(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {

    /**
     * The scope is unused; every bound keyboard action only clears focus.
     */
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
