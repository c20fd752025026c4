/*
 * Renders the change-password form from state holders that the caller passes in: a card with the
 * bound phone, a verification-code row, two password fields, an error line and a submit button.
 * The text fields write straight into the caller's MutableState values. Enable rules and labels
 * read uiState, so each change to the view model's state recomposes the form. Sending a code goes
 * through EventHandler with the view model and countdownSeconds. Submitting launches
 * ChangePasswordSubmit in the view model's scope with the code and new password read at click
 * time.
 */
package app.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.ui.apply.ButtonContentFactory
import app.ui.apply.TextStateCallback
import checkin.EventHandler
import androidx.lifecycle.viewModelScope
import app.ui.auth.SupportingText
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own, so the caller must hold these values across recompositions. The three
 * error strings and canChangePassword are computed elsewhere and only read here.
 */
@Composable
internal fun ChangePasswordContent(
    padding: PaddingValues,
    codeState: MutableState<String>,
    newPasswordState: MutableState<String>,
    confirmPasswordState: MutableState<String>,
    passwordVisible: MutableState<Boolean>,
    codeError: String?,
    newPasswordError: String?,
    confirmPasswordError: String?,
    canChangePassword: Boolean,
    userPhone: String?,
    uiState: State<ChangePasswordUiState>,
    countdownSeconds: MutableIntState,
    viewModel: ChangePasswordViewModel
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Shows the userPhone parameter, while the send button's enable rule reads the phone
            // from uiState instead.
            BoundPhoneCardContent(userPhone = userPhone)
        }
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The value typed here, a numeric verification code, is stored in codeState and
            // sent as the first argument of changePassword.
            OutlinedTextField(
                value = codeState.value,
                onValueChange = remember { TextStateCallback(codeState, 13) },
                label = { Text("验证码") },
                singleLine = true,
                isError = codeState.value.isNotEmpty() && codeError != null,
                supportingText = { SupportingText(text = codeError, value = codeState.value) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.weight(1f)
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Enabled only when a phone is known, no countdown is running and no send is in
            // flight. For example, with countdownSeconds at 42 the button is disabled and reads
            // "42s", and at 0 it turns back on once isSending is false. The handler is remembered,
            // so the instance built at first composition serves every recomposition.
            Button(
                onClick = remember { EventHandler(11, viewModel, countdownSeconds) as () -> Unit },
                enabled = uiState.value.userPhone != null &&
                    countdownSeconds.intValue == 0 &&
                    !uiState.value.isSending,
                modifier = Modifier.height(56.dp)
            ) {
                Text(
                    if (countdownSeconds.intValue > 0) "${countdownSeconds.intValue}s" else "获取验证码"
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Computed once per composition and given to both password fields, so the single
        // visibility toggle on the new-password field masks or reveals both at once.
        val newPasswordVisualTransformation =
            if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation()
        // ButtonContentFactory builds the trailing slot from passwordVisible. As on every field
        // here, the error outline shows only when the field is non-empty and an error string
        // exists, so an empty field never looks wrong.
        OutlinedTextField(
            value = newPasswordState.value,
            onValueChange = { newPasswordState.value = it },
            label = { Text("新密码") },
            trailingIcon = {
                ButtonContentFactory(passwordVisible, 7).invoke(currentComposer, 0)
            },
            singleLine = true,
            isError = newPasswordState.value.isNotEmpty() && newPasswordError != null,
            supportingText = { SupportingText(text = newPasswordError, value = newPasswordState.value) },
            visualTransformation = newPasswordVisualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Its value affects only confirmPasswordError and is never sent; only the code and the new
        // password reach ChangePasswordSubmit.
        OutlinedTextField(
            value = confirmPasswordState.value,
            onValueChange = { confirmPasswordState.value = it },
            label = { Text("确认新密码") },
            singleLine = true,
            isError = confirmPasswordState.value.isNotEmpty() && confirmPasswordError != null,
            supportingText = { SupportingText(text = confirmPasswordError, value = confirmPasswordState.value) },
            visualTransformation = newPasswordVisualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Shows the last send or submit failure. SendVerificationCode and ChangePasswordSubmit
        // both clear error when they start, so a new attempt hides the old message.
        uiState.value.error?.let { error ->
            Text(
                text = error,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The click reads the code and new password into locals, so later edits don't change a
        // request already launched. The coroutine runs in viewModelScope, so it keeps going while
        // the view model lives, even if the form leaves the screen. The button is disabled while
        // isLoading is true, and ChangePasswordSubmit sets that flag before it calls the
        // repository.
        Button(
            onClick = {
                val code = codeState.value
                val newPassword = newPasswordState.value
                viewModel.viewModelScope.launch { ChangePasswordSubmit(viewModel, code, newPassword)() }
            },
            enabled = canChangePassword && !uiState.value.isLoading,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        ) {
            // While loading, a 20 dp spinner in the onPrimary colour replaces the label.
            if (uiState.value.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    strokeWidth = 2.dp
                )
            } else {
                Text("确认修改")
            }
        }
    }
}
