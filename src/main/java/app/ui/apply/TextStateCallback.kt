/*
 * Serves as an onValueChange handler that writes each edited value into one MutableState, using a
 * write rule picked by the integer kind fixed at construction. The incoming value's cast must
 * match the holder's type, or it throws.
 */
package app.ui.apply

import androidx.compose.runtime.MutableState
import java.util.Locale

class TextStateCallback : Function1<Any?, Unit> {
    final val state: MutableState<Any?>
    final val kind: Int
    @Suppress("UNCHECKED_CAST")
    constructor(state: MutableState<*>, kind: Int) : super() {
        this.state = state as MutableState<Any?>
        this.kind = kind
    }
    override fun invoke(value: Any?) {
        when {
            this.kind == 0 -> {
                // This only checks that the value is a String. The text is discarded and the
                // Boolean state is set to false on every edit.
                value as String
                @Suppress("UNCHECKED_CAST")
                setBooleanState(state as MutableState<Boolean>, false)
            }
            this.kind == 1 || this.kind == 2 || this.kind == 3 || this.kind == 6 || this.kind == 10 || this.kind == 14 || this.kind == 15 || this.kind == 18 || this.kind == 19 || this.kind == 20 || this.kind == 21 || this.kind == 23 || this.kind == 24 || this.kind == 25 -> {
                state.value  = value as String
            }
            this.kind == 4 -> {
                val v = value as String
                // Longer input is dropped, not truncated, so a 21st character leaves the previous
                // 20-character value in place.
                if (v.length <= 20) {
                    state.value  = v
                }
            }
            this.kind == 12 -> {
                state.value  = (value as String).uppercase(Locale.ROOT)
            }
            this.kind == 13 || this.kind == 17 || this.kind == 22 || this.kind == 26 -> {
                val v = value as String
                // Length is checked before filtering, so "12a45" is stored as "1245", while a
                // 7-character paste is ignored.
                if (v.length <= 6) {
                    state.value = v.filter { c -> c.isDigit() }
                }
            }
        this.kind == 8 || this.kind == 9 -> {
            state.value = value as Boolean
        }
            else -> {
                // Any kind not listed above ends up here, capped at 11 characters and reduced to
                // digits.
                val v = value as String
                if (v.length <= 11) {
                    state.value = v.filter { c -> c.isDigit() }
                }
            }
        }
    }
}

/** Sets a Boolean state; kind 0 clears its flag on every edit. */
internal fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
