/*
 * Renders the password-reset form: phone, code, new-password and confirmation fields, a send-code
 * button and a submit button. Every value it shows comes from state holders passed into the
 * constructor: field text, the countdown, the visibility toggle and the UI state. Each
 * recomposition reads these holders, and the callbacks write back into them. Each nullable label
 * string is shown as that field's error once the field is non-empty; a null label shows no error.
 * Sending calls viewModel.sendResetCode with the countdown holder, and submitting runs
 * ApplyAction, while uiState's isSending and isLoading flags disable the matching button during
 * work.
 */
package app.ui.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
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
import app.ui.apply.ApplyAction
import app.ui.apply.ButtonContentFactory
import app.ui.apply.TextStateCallback

/**
 * Keeps no state of its own; it only reads and writes the holders it receives, so the caller owns
 * them and must pass the same instances across recompositions for typed input to survive.
 * canSubmit is taken as given and never re-derived from the fields here.
 */
internal class ResetPasswordContent(
    private val phoneLabel: String?,
    private val passwordLabel: String?,
    private val confirmLabel: String?,
    private val canSubmit: Boolean,
    private val viewModel: ResetPasswordViewModel,
    private val phoneState: MutableState<String>,
    private val codeLabel: String?,
    private val codeState: MutableState<String>,
    private val countdownSeconds: MutableIntState,
    private val uiState: State<ResetPasswordUiState>,
    private val passwordState: MutableState<String>,
    private val passwordVisible: MutableState<Boolean>,
    private val confirmState: MutableState<String>,
) {
    /**
     * The operator form lets an instance be called like a composable function, for example
     * content(padding).
     */
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ) {
        // The code can only be requested for a valid number, when no countdown is running and nothing is being sent
        val sendEnabled = phoneLabel == null && phoneState.value.isNotEmpty() &&
            countdownSeconds.intValue == 0 && !uiState.value.isSending
        // The supplied padding is applied first and the fixed 24 dp inset inside it, so the two
        // add up rather than one replacing the other.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Its value is passed as the phone argument to both sendResetCode and resetPassword.
            OutlinedTextField(
                value = phoneState.value,
                onValueChange = remember { TextStateCallback(phoneState, 5) },
                label = { Text("手机号") },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                isError = phoneState.value.isNotEmpty() && phoneLabel != null,
                supportingText = {
                    if (phoneState.value.isNotEmpty() && phoneLabel != null) {
                        // phoneLabel is a private val, so the null check in the same condition
                        // smart-casts it to a non-null String here.
                        Text(phoneLabel)
                    }
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Top alignment keeps the button level with the field's top edge even when the code
            // field grows taller to show its supporting error text.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives this field all the row width left over after the spacer and the
                // button.
                OutlinedTextField(
                    value = codeState.value,
                    onValueChange = remember { TextStateCallback(codeState, 13) },
                    label = { Text("验证码") },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    isError = codeState.value.isNotEmpty() && codeLabel != null,
                    supportingText = {
                        if (codeState.value.isNotEmpty() && codeLabel != null) {
                            Text(codeLabel)
                        }
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                Spacer(modifier = Modifier.width(12.dp))
                // sendResetCode receives the mutable countdown holder itself, not its current
                // number, which lets it change the count that drives sendEnabled and this button's
                // label. The 56 dp height matches the Material 3 outlined text field minimum
                // height, so the button lines up with the field beside it.
                Button(
                    onClick = { viewModel.sendResetCode(phoneState.value, countdownSeconds) },
                    modifier = Modifier.height(56.dp),
                    enabled = sendEnabled,
                ) {
                    // For example, with 42 seconds left the label reads "42s" and sendEnabled
                    // keeps the button disabled; at 0 it returns to the request-code text.
                    Text(
                        text = if (countdownSeconds.intValue > 0) "${countdownSeconds.intValue}s" else "获取验证码"
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Unlike the phone and code fields, this field writes each change straight into
            // passwordState. Its trailing icon comes from ButtonContentFactory bound to
            // passwordVisible.
            OutlinedTextField(
                value = passwordState.value,
                onValueChange = { passwordState.value = it },
                label = { Text("新密码") },
                modifier = Modifier.fillMaxWidth(),
                trailingIcon = {
                    ButtonContentFactory(passwordVisible, 5).invoke(currentComposer, 0)
                },
                singleLine = true,
                isError = passwordState.value.isNotEmpty() && passwordLabel != null,
                supportingText = {
                    if (passwordState.value.isNotEmpty() && passwordLabel != null) {
                        Text(passwordLabel)
                    }
                },
                visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            )
            Spacer(modifier = Modifier.height(16.dp))
            // This field reads the same passwordVisible flag as the password field, so the one
            // icon in that field reveals or hides both values together.
            OutlinedTextField(
                value = confirmState.value,
                onValueChange = { confirmState.value = it },
                label = { Text("确认密码") },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                isError = confirmState.value.isNotEmpty() && confirmLabel != null,
                supportingText = {
                    if (confirmState.value.isNotEmpty() && confirmLabel != null) {
                        Text(confirmLabel)
                    }
                },
                visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            )
            Spacer(modifier = Modifier.height(32.dp))
            // The error text and its spacer both sit inside let, so no extra gap appears when
            // error is null. ResetPasswordCoroutine clears the error at the start of each reset
            // attempt.
            uiState.value.error?.let { error ->
                Text(
                    text = error,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The button needs canSubmit from the caller and no reset in progress. ApplyAction
            // receives the view model and the phone, code and password holders; confirmState is
            // not among them.
            Button(
                onClick = ApplyAction(viewModel, phoneState, codeState, passwordState, 2),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                enabled = canSubmit && !uiState.value.isLoading,
            ) {
                // isLoading is set true before the repository call and false on either outcome, so
                // this label reverts after both success and failure.
                Text(text = if (uiState.value.isLoading) "重置中..." else "重置密码")
            }
        }
    }
}
