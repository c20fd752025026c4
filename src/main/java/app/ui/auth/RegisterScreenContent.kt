/*
 * Renders the registration form as a vertically scrolling column, filling ColumnContent's invoke
 * with the padding the caller hands in. All field text lives in MutableState holders owned by the
 * caller, so each text field writes back into its holder on every keystroke, and reading `.value`
 * during composition makes the form recompose. Error messages and the enable flags arrive as plain
 * constructor values. uiState supplies the captcha state, the SMS countdown and sending flag, the
 * screen-level error and the loading flag. Click handlers are built inside remember keyed on
 * actions, and they receive the input holders themselves rather than snapshots of their text.
 */
package app.ui.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.apply.ActionClickHandler
import app.ui.apply.ButtonContentFactory
import app.ui.apply.SubmitActionHandler

/**
 * Constructor values are fixed for one instance, so changed error strings or enable flags need a
 * new instance. The MutableState and State holders reflect updates without one.
 */
internal class RegisterScreenContent(
    private val phoneError: String?,
    private val codeError: String?,
    private val actions: AuthViewModel,
    private val captchaLabel: String,
    private val smsEnabled: Boolean,
    private val defaultSmsError: String?,
    private val passwordError: String?,
    private val confirmError: String?,
    private val submitEnabled: Boolean,
    private val phoneInput: MutableState<String>,
    private val smsCodeInput: MutableState<String>,
    private val uiState: State<RegisterUiState>,
    private val captchaInput: MutableState<String>,
    private val captchaCodeInput: MutableState<String>,
    private val passwordInput: MutableState<String>,
    private val passwordVisible: MutableState<Boolean>,
    private val confirmPasswordInput: MutableState<String>,
    private val confirmPasswordVisible: MutableState<Boolean>,
    private val onLoginClick: () -> Unit
) : ColumnContent {

    /**
     * Everything is emitted in a single Column in a fixed top-to-bottom order: phone, code,
     * captcha, SMS, password, confirm, error, submit, login link.
     */
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Padding is applied before verticalScroll, so the insets and the 24dp side margins stay
        // put while the content inside them scrolls once the form is taller than the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Gives the first field some distance from the top inset.
            Spacer(modifier = Modifier.height(16.dp))

            // isError needs both a non-empty field and a non-null phoneError, so an untouched
            // field is never outlined red. The supporting text still receives the message either
            // way. For example, with phoneInput "" and phoneError "x", isError is false but
            // RefereeHeaderContent still gets "x".
            OutlinedTextField(
                value = phoneInput.value,
                onValueChange = { phoneInput.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(RegisterSlots.phoneLabel) },
                placeholder = { Text(RegisterSlots.phonePlaceholder) },
                isError = phoneInput.value.isNotEmpty() && phoneError != null,
                supportingText = { RefereeHeaderContent(message = phoneError) },
                singleLine = true,
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Follows the same error rule as the phone field, keyed on codeError, and asks the
            // keyboard for the phone layout.
            OutlinedTextField(
                value = smsCodeInput.value,
                onValueChange = { smsCodeInput.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(RegisterSlots.codeLabel) },
                placeholder = { Text(RegisterSlots.codePlaceholder) },
                isError = smsCodeInput.value.isNotEmpty() && codeError != null,
                supportingText = { RefereeHeaderContent(message = codeError) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
            )

            // In the captcha block below, onReset stores whatever string the component reports
            // into captchaInput. Its click handler is rebuilt only when actions changes, and
            // verificationError is always null here.
            Spacer(modifier = Modifier.height(12.dp))

            // 人机验证
            CaptchaComponent(
                state = uiState.value.captchaState,
                invalidMessage = captchaInput.value,
                onReset = { captchaInput.value = it },
                onClick = remember(actions) { ActivityCallback(actions, 1) },
                captchaLabel = captchaLabel,
                verificationError = null,
            )

            // In the SMS row below, uiState's smsError wins and defaultSmsError is only a
            // fallback. For example, with smsError null and defaultSmsError "x", "x" is shown. The
            // send handler gets the phoneInput and captchaInput holders, and sending is gated by
            // the caller's smsEnabled.
            Spacer(modifier = Modifier.height(12.dp))

            // 获取验证码按钮
            SmsCodeInput(
                value = captchaCodeInput.value,
                onValueChange = { captchaCodeInput.value = it },
                countdown = uiState.value.smsCountdown,
                isSendingSms = uiState.value.isSendingSms,
                sendEnabled = smsEnabled,
                onSendClick = remember(actions) { ActionClickHandler(actions, phoneInput, captchaInput, 4) },
                smsError = uiState.value.smsError ?: defaultSmsError,
                hint = null,
            )

            // visualTransformation reads passwordVisible.value, so toggling that state through the
            // trailing icon recomposes the field and switches between masked and plain text.
            Spacer(modifier = Modifier.height(12.dp))

            // 密码
            OutlinedTextField(
                value = passwordInput.value,
                onValueChange = { passwordInput.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(RegisterSlots.passwordLabel) },
                placeholder = { Text(RegisterSlots.passwordPlaceholder) },
                trailingIcon = ButtonContentFactory(passwordVisible, 3),
                isError = passwordInput.value.isNotEmpty() && passwordError != null,
                supportingText = { RefereeHeaderContent(message = passwordError) },
                visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true,
            )

            // Mirrors the password field, but with its own visibility holder so each field can be
            // revealed on its own.
            Spacer(modifier = Modifier.height(12.dp))

            // 确认密码
            OutlinedTextField(
                value = confirmPasswordInput.value,
                onValueChange = { confirmPasswordInput.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(RegisterSlots.confirmLabel) },
                placeholder = { Text(RegisterSlots.confirmPlaceholder) },
                trailingIcon = ButtonContentFactory(confirmPasswordVisible, 4),
                isError = confirmPasswordInput.value.isNotEmpty() && confirmError != null,
                supportingText = { RefereeHeaderContent(message = confirmError) },
                visualTransformation = if (confirmPasswordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true,
            )

            Spacer(modifier = Modifier.height(20.dp))

            // 错误提示
            val error = uiState.value.error
            // The screen-level error appears only when uiState carries one.
            if (error != null) {
                Text(
                    text = error,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
                // This spacer sits inside the branch, so no extra gap is left when there is no
                // error.
                Spacer(modifier = Modifier.height(12.dp))
            }

            // 注册按钮
            Button(
                onClick = remember(actions) {
                    // The submit handler gets the phone, code, password and captchaCode holders.
                    // The button is disabled while uiState.isLoading is true. For example,
                    // submitEnabled true with isLoading true still gives a disabled button, so a
                    // second tap cannot fire during a request.
                    SubmitActionHandler(actions, phoneInput, smsCodeInput, passwordInput, captchaCodeInput, 2)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                enabled = submitEnabled && !uiState.value.isLoading,
            ) {
                // Receives the State object itself, so the label reads uiState at its own
                // composition.
                SubmitButtonContent(uiState)
            }

            Spacer(modifier = Modifier.height(20.dp))

            // 登录入口
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // Fixed prompt text placed before the login link on the same row.
                Text(
                    text = "已有账号？",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                // onLoginClick is passed straight through with no handling here.
                TextButton(onClick = onLoginClick) {
                    Text(RegisterSlots.loginLabel)
                }
            }

            // Keeps the login row off the bottom edge when scrolled to the end.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
