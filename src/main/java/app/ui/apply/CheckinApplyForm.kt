/*
 * Renders the check-in application form as a composable called like a function: an optional event
 * heading, two disabled fields showing the user's name and phone, and a masked password field. The
 * caller builds it with plain strings plus State holders. Reading event.value and password.value
 * inside invoke makes the column recompose when those holders change. Password edits go through a
 * TextStateCallback of kind 1, which writes the typed text back into the caller's MutableState.
 * The caller reads the current password from that same holder.
 */
package app.ui.apply

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.example.omrg.data.api.EventForCheckinApply

/**
 * The user name and phone are fixed inputs. Only the password is editable, and it is written back to
 * the shared state.
 */
class CheckinApplyForm {
    final val userName: String
    final val userPhone: String
    final val event: State<EventForCheckinApply?>
    /**
     * This is typed as Any? so it can be handed to TextStateCallback, but invoke casts its value
     * to String, so it must hold a String, not null, whenever the form composes.
     */
    final val password: MutableState<Any?>
    constructor(userName: String, userPhone: String, event: State<EventForCheckinApply?>, password: MutableState<Any?>) : super() {
        this.userName = userName
        this.userPhone = userPhone
        this.event = event
        this.password = password
    }
    @Composable
    operator fun invoke() {
        Column {
            // The value is copied to a local so the null check smart-casts, because State.value is
            // a property read that Kotlin cannot smart-cast.
            val value = event.value
            if (value != null) {
                Text(
                    text = "赛事：" + value.name,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.primary
                )
                // The gap sits inside the null check, so without an event the name field starts at
                // the top with no extra space above it.
                Spacer(modifier = Modifier.height(16.dp))
            }
            // Read-only fields keep readable colors while disabled
            OutlinedTextField(
                value = userName,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
                readOnly = true,
                label = CheckinApplySlots.nameLabel,
                supportingText = CheckinApplySlots.nameSupportingText,
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    disabledTextColor = MaterialTheme.colorScheme.onSurface,
                    disabledBorderColor = MaterialTheme.colorScheme.outline,
                    disabledLabelColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The phone field gets the same disabled treatment and colors as the name field, and
            // its no-op onValueChange stores nothing.
            OutlinedTextField(
                value = userPhone,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
                readOnly = true,
                label = CheckinApplySlots.phoneLabel,
                supportingText = CheckinApplySlots.phoneSupportingText,
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    disabledTextColor = MaterialTheme.colorScheme.onSurface,
                    disabledBorderColor = MaterialTheme.colorScheme.outline,
                    disabledLabelColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            OutlinedTextField(
                value = password.value as String,
                onValueChange = remember { TextStateCallback(password, 1) },
                modifier = Modifier.fillMaxWidth(),
                label = CheckinApplySlots.passwordLabel,
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true
            )
        }
    }
}
