/*
 * Renders the password prompt for a check-in application: a heading line, then a masked
 * single-line text field. Both values live in MutableState holders supplied by the caller, so
 * typing writes straight into the caller's state, and any non-null errorMessage is shown under the
 * field.
 */
package app.ui.apply

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

class CheckinPasswordContent(
    val password: MutableState<String>,
    val errorMessage: MutableState<String?>
) {
    @Composable
    fun RenderContent() {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(text = "该赛事需要密码才能申请检录员")
            Spacer(Modifier.Companion.height(16.dp))
            // Each keystroke also clears errorMessage, so an error disappears as soon as the user
            // edits. The supporting text and error styling appear only while errorMessage is
            // non-null.
            OutlinedTextField(
                value = password.value,
                onValueChange = { password.value = it; errorMessage.value = null },
                modifier = Modifier.Companion.fillMaxWidth(),
                label = ApplyComposables.passwordLabel as @Composable () -> Unit,
                supportingText = errorMessage.value
                    ?.let { errorText -> { Text(text = errorText) } },
                isError = errorMessage.value != null,
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true
            )
        }
    }
}
