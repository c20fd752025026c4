package app.ui.apply

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.auth.LoginAction
import app.ui.auth.LoginViewModel
import app.ui.auth.ResetPasswordCoroutine
import app.ui.auth.ResetPasswordViewModel
import app.ui.profile.ChangePhoneCoroutine
import app.ui.profile.ChangePhoneViewModel
import kotlinx.coroutines.launch

/**
 * A no-argument action whose work depends on tag. The state slots are read only when it is
 * invoked, so it always sends the current input.
 */
class ApplyAction private constructor(private val tag: Int, private val owner: Any, private val primaryState: MutableState<*>, private val secondaryState: Any, private val tertiaryState: Any) : () -> Unit {
    /**
     * Tag 1 is login (phone, password, remember me), tag 2 is password reset (phone, code, password),
     * and any other tag is phone change (password, old-phone code, new phone). The owner must
     * match the tag, or the cast throws ClassCastException.
     */
    constructor(owner: ViewModel, primaryState: MutableState<*>, secondaryState: MutableState<*>, tertiaryState: MutableState<*>, tag: Int) : this(tag, owner, primaryState, secondaryState, tertiaryState)

    // Forwards two fixed strings plus the current state value to the given callback
    constructor(callback: (String, String, String) -> Unit, first: String, second: String, state: MutableState<String>) : this(0, callback, state, first, second)

    /**
     * Generic casts cannot be checked at runtime, so a wrongly typed state value fails only where
     * its value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (tag) {
            0 -> (owner as (String, String, String) -> Unit)(secondaryState as String, tertiaryState as String, (primaryState as MutableState<String>).value)
            // Values are captured before launch, so the coroutine works on what was entered at the
            // moment of the click.
            1 -> { val phone = (primaryState as MutableState<String>).value; val password = (secondaryState as MutableState<String>).value; val rememberMe = (tertiaryState as MutableState<Boolean>).value; val d = owner as LoginViewModel; d.viewModelScope.launch { LoginAction(d, phone, password, rememberMe)() } }
            2 -> { val phone = (primaryState as MutableState<String>).value; val code = (secondaryState as MutableState<String>).value; val pwd = (tertiaryState as MutableState<String>).value; val d = owner as ResetPasswordViewModel; d.viewModelScope.launch { ResetPasswordCoroutine(d, phone, code, pwd) } }
            else -> { val password = (primaryState as MutableState<String>).value; val oldPhoneCode = (secondaryState as MutableState<String>).value; val newPhone = (tertiaryState as MutableState<String>).value; val d = owner as ChangePhoneViewModel; d.viewModelScope.launch { ChangePhoneCoroutine(d, password, oldPhoneCode, newPhone) } }
        }
    }
}
