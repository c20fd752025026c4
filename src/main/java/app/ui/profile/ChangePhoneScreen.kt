/*
 * Draws the change-phone form and wires it to ChangePhoneViewModel. Password, code, new phone,
 * visibility and a countdown sit in remembered holders. The code button goes through EventHandler
 * with the view model and the countdown holder, and the submit passes the holders to ApplyAction.
 * Validation runs on every recomposition, error marks show only once a field holds text, and a
 * LaunchedEffect calls onSuccess when uiState reports success.
 */
package app.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.apply.ApplyAction
import app.ui.apply.ButtonContentFactory
import app.ui.apply.FocusClearAction
import app.ui.apply.ScreenContentLambda
import app.ui.apply.TextStateCallback
import checkin.EventHandler
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.auth.SupportingText
import data.sync.CodeValidator
import data.sync.PhoneValidator

/**
 * 修改手机号：login password, the code sent to the current phone, and the new phone.
 */
@Composable
fun ChangePhoneScreen(
    onBack: () -> Unit,
    onSuccess: () -> Unit,
    viewModel: ChangePhoneViewModel = viewModel()
) {
    val uiState = viewModel.uiStateFlow.collectAsState()
    val passwordState = remember { mutableStateOf("") }
    val codeState = remember { mutableStateOf("") }
    val newPhoneState = remember { mutableStateOf("") }
    val passwordVisible = remember { mutableStateOf(false) }
    val countdownSeconds = remember { mutableIntStateOf(0) }
    val focusManager = LocalFocusManager.current

    // Keyed on the countdown value, so this block reruns each time the count changes.
    LaunchedEffect(countdownSeconds.intValue) { CountdownLoop(countdownSeconds) }
    // Fires when isSuccess changes, and calls onSuccess only when it is true.
    LaunchedEffect(uiState.value.isSuccess) { if (uiState.value.isSuccess) onSuccess() }

    val codeError = CodeValidator.validateCode(codeState.value)
    val phoneError = PhoneValidator.validatePhone(newPhoneState.value)
    // The password only has to be non-empty; no length rule applies to it here.
    val canSubmit = passwordState.value.isNotEmpty() && codeError == null && phoneError == null

    Scaffold(
        topBar = { ScreenContentLambda(16, onBack).invoke(currentComposer, 0) }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Card(modifier = Modifier.fillMaxWidth()) {
                // currentPhone comes from the view model's state. A null value makes the card show
                // its placeholder and keeps the code button disabled.
                BoundPhoneCardContent(userPhone = uiState.value.currentPhone)
            }
            Spacer(modifier = Modifier.height(24.dp))
            // The password field has no isError or supporting text, so an empty password only
            // disables the submit.
            OutlinedTextField(
                value = passwordState.value,
                onValueChange = { passwordState.value = it },
                label = { Text("登录密码") },
                trailingIcon = { ButtonContentFactory(passwordVisible, 8).invoke(currentComposer, 0) },
                singleLine = true,
                visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Top alignment keeps the button level with the field's box when supporting text grows
            // the field downward. The 56 dp button height matches the field's default box height.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // isError needs text as well as a validator message, matching SupportingText, so
                // an empty code field is never drawn red.
                OutlinedTextField(
                    value = codeState.value,
                    onValueChange = remember { TextStateCallback(codeState, 13) },
                    label = { Text("原手机号验证码") },
                    singleLine = true,
                    isError = codeState.value.isNotEmpty() && codeError != null,
                    supportingText = { SupportingText(text = codeError, value = codeState.value) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    modifier = Modifier.weight(1f)
                )
                Spacer(modifier = Modifier.width(12.dp))
                // Enabled only with a known current phone, no running countdown, and no send in
                // flight. EventHandler is remembered, so one instance handles every press; the
                // cast hands it to onClick as a function.
                Button(
                    onClick = remember { EventHandler(12, viewModel, countdownSeconds) as () -> Unit },
                    enabled = uiState.value.currentPhone != null &&
                        countdownSeconds.intValue == 0 &&
                        !uiState.value.isSending,
                    modifier = Modifier.height(56.dp)
                ) {
                    // Shows the seconds left, so 42 becomes "42s". At 0 the fixed caption returns.
                    Text(if (countdownSeconds.intValue > 0) "${countdownSeconds.intValue}s" else "获取验证码")
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The new phone is checked with the same PhoneValidator as login. Nothing on this
            // screen compares it with the current phone.
            OutlinedTextField(
                value = newPhoneState.value,
                onValueChange = remember { TextStateCallback(newPhoneState, 5) },
                label = { Text("新手机号") },
                singleLine = true,
                isError = newPhoneState.value.isNotEmpty() && phoneError != null,
                supportingText = { SupportingText(text = phoneError, value = newPhoneState.value) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = FocusClearAction(focusManager)),
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(32.dp))
            // Errors from the view model's send or submit show just above the confirm button.
            uiState.value.error?.let { error ->
                Text(text = error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                Spacer(modifier = Modifier.height(16.dp))
            }
            // ApplyAction is created on each recomposition and passed as the click handler itself.
            // It carries the three state holders rather than their values.
            Button(
                onClick = ApplyAction(viewModel, passwordState, codeState, newPhoneState, 3),
                enabled = canSubmit && !uiState.value.isLoading,
                modifier = Modifier.fillMaxWidth().height(48.dp)
            ) {
                // While loading, a 20 dp spinner with a 2 dp stroke replaces the caption inside
                // the fixed 48 dp button.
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
}
