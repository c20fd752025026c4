/*
 * Draws the phone-and-password login form and routes its outcome. Field values sit in remembered
 * state, seeded once from the saved credentials. Validation errors are recomputed on every
 * recomposition from those values and an attempted flag. The login button checks the fields
 * itself, then hands the state holders to ApplyAction; the result comes back through loginUiState,
 * where a LaunchedEffect turns isLoggedIn and needCompleteProfile into navigation.
 */
package app.ui.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.apply.ApplyAction
import app.ui.apply.ButtonContentFactory
import app.ui.apply.FocusClearAction
import app.ui.apply.TextStateCallback
import data.sync.PhoneValidator

/**
 * Phone and password login. A login answer that asks for the profile goes to onNeedCompleteProfile,
 * any other successful login to onLoginSuccess.
 */
@Composable
fun LoginScreen(
    onLoginSuccess: () -> Unit,
    onNeedCompleteProfile: () -> Unit,
    onNavigateResetPassword: () -> Unit,
    onNavigateRegister: () -> Unit,
    onNavigatePrivacyPolicy: () -> Unit,
    onNavigateUserAgreement: () -> Unit,
    viewModel: LoginViewModel = viewModel()
) {
    val loginState by viewModel.loginUiState.collectAsState()
    // The first element of the pair seeds the phone field and the second the password field; null
    // means nothing was saved.
    val savedCredentials by viewModel.savedCredentials.collectAsState()
    // remember seeds the fields only on first composition. If savedCredentials changes later, the
    // fields keep whatever they already hold.
    val phoneState = remember { mutableStateOf(savedCredentials?.first ?: "") }
    val passwordState = remember { mutableStateOf(savedCredentials?.second ?: "") }
    // Remember-me starts checked exactly when saved credentials existed at first composition.
    val rememberMeState = remember { mutableStateOf(savedCredentials != null) }
    // The password starts hidden. This holder is read by the visual transformation below and
    // handed to the trailing icon.
    val passwordVisible = remember { mutableStateOf(false) }
    val phone by phoneState
    val password by passwordState
    var rememberMe by rememberMeState
    val focusManager = LocalFocusManager.current
    // Empty fields are flagged only after a login attempt.
    var attempted by remember { mutableStateOf(false) }

    // Before the first attempt, an empty phone shows no error. After an attempt, or once text is
    // typed, PhoneValidator's result is shown. For example, "" before any attempt gives null,
    // while "" after an attempt gives the validator's message for empty input.
    val phoneError = if (phone.isEmpty() && !attempted) null else PhoneValidator.validatePhone(phone)
    // Only an empty password is flagged, and only after an attempt. No length rule applies on this
    // screen, unlike the 6-to-20 rule on the reset and change screens.
    val passwordError = if (password.isEmpty() && attempted) "请输入密码" else null

    // needCompleteProfile takes priority over isLoggedIn, so a state carrying both goes only to
    // the profile route.
    LaunchedEffect(loginState.isLoggedIn, loginState.needCompleteProfile) {
        if (loginState.needCompleteProfile) onNeedCompleteProfile() else if (loginState.isLoggedIn) onLoginSuccess()
    }

    Scaffold { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues).padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(48.dp))
            Text(text = "登录", style = MaterialTheme.typography.headlineLarge, modifier = Modifier.padding(bottom = 32.dp))
            // This callback is remembered, so one instance serves every recomposition. The
            // password field below uses a plain lambda instead.
            OutlinedTextField(
                value = phone, onValueChange = remember { TextStateCallback(phoneState, 5) },
                modifier = Modifier.fillMaxWidth(), label = { Text("手机号") },
                isError = phoneError != null, singleLine = true,
                supportingText = { if (phoneError != null) Text(phoneError) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
            )
            OutlinedTextField(
                value = password, onValueChange = { passwordState.value = it },
                modifier = Modifier.fillMaxWidth(), label = { Text("密码") },
                isError = passwordError != null, singleLine = true,
                supportingText = { if (passwordError != null) Text(passwordError) },
                visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = { ButtonContentFactory(passwordVisible, 2).invoke(currentComposer, 0) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = FocusClearAction(focusManager))
            )
            // Checking the box changes only local state. The choice reaches the view model when
            // the login button passes rememberMeState.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = rememberMe, onCheckedChange = { rememberMe = it })
                Text("记住密码", style = MaterialTheme.typography.bodyMedium, modifier = Modifier.weight(1f))
                TextButton(onClick = onNavigateResetPassword) { Text("忘记密码？") }
            }
            // Errors from the login call show above the button. Field errors stay in each field's
            // supporting text.
            loginState.error?.let { error ->
                Text(text = error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                Spacer(modifier = Modifier.height(8.dp))
            }
            // The button stays clickable while fields are invalid, so a press can set attempted
            // and reveal empty-field errors. The login itself runs only when the phone passes
            // PhoneValidator and the password is non-empty. The button is disabled only while a
            // call is in flight.
            Button(
                onClick = {
                    attempted = true
                    if (PhoneValidator.validatePhone(phone) == null && password.isNotEmpty()) {
                        // ApplyAction is built on each qualifying press and invoked at once. It
                        // receives the three state holders, not their current values.
                        ApplyAction(viewModel, phoneState, passwordState, rememberMeState, 1)()
                    }
                },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                enabled = !loginState.isLoading
            ) {
                // While loading, the spinner replaces the caption inside the same 48 dp button.
                if (loginState.isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), color = MaterialTheme.colorScheme.onPrimary)
                } else {
                    Text("登录")
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The prompt text changes when the login state suggests registering, but both
                // versions lead to the same register route.
                Text(
                    text = if (loginState.shouldSuggestRegister) "该手机号未注册？" else "还没有账号？",
                    color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium
                )
                TextButton(onClick = onNavigateRegister) { Text("立即注册") }
            }
            // These links only navigate; nothing on this screen records that the user accepted the
            // terms.
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                Text("登录即表示同意", style = MaterialTheme.typography.bodySmall)
                TextButton(onClick = onNavigateUserAgreement) { Text("《用户协议》", style = MaterialTheme.typography.bodySmall) }
                TextButton(onClick = onNavigatePrivacyPolicy) { Text("《隐私政策》", style = MaterialTheme.typography.bodySmall) }
            }
        }
    }
}
