/*
 * Holds the change-password form state and its validation, then hands everything to
 * ChangePasswordContent for layout. The code, both password fields, the visibility flag and the
 * countdown are remembered holders shared with that content. The errors are recomputed on every
 * recomposition. Success reported in uiState calls onSuccess, and BoundPhoneCardContent shows
 * which phone the code goes to.
 */
package app.ui.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.apply.ScreenContentLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import data.sync.CodeValidator

/**
 * 修改密码：verification code sent to the bound phone, new password twice.
 */
@Composable
fun ChangePasswordScreen(
    onBack: () -> Unit,
    onSuccess: () -> Unit,
    viewModel: ChangePasswordViewModel = viewModel()
) {
    val uiState = viewModel.uiStateFlow.collectAsState()
    val codeState = remember { mutableStateOf("") }
    val newPasswordState = remember { mutableStateOf("") }
    val confirmPasswordState = remember { mutableStateOf("") }
    val passwordVisible = remember { mutableStateOf(false) }
    // The countdown starts at zero, so no countdown is running when the screen opens.
    val countdownSeconds = remember { mutableIntStateOf(0) }

    // One tick per change of the count, so the send button waits 60 s after a send.
    LaunchedEffect(countdownSeconds.intValue) { CountdownTimer(countdownSeconds)() }
    // Keyed on isSuccess, so onSuccess fires when the flag changes to true rather than on each
    // recomposition.
    LaunchedEffect(uiState.value.isSuccess) { if (uiState.value.isSuccess) onSuccess() }

    val codeError = CodeValidator.validateCode(codeState.value)
    val newPasswordError = when {
        // The same bounds as the reset form apply: 6 to 20 characters inclusive, so a 21-character
        // password is rejected.
        newPasswordState.value.length < 6 -> "密码至少6位"
        newPasswordState.value.length > 20 -> "密码长度不能超过20位"
        else -> null
    }
    // The comparison is exact. Two empty fields match, but the length rule still fails for them.
    val confirmPasswordError =
        if (confirmPasswordState.value != newPasswordState.value) "两次密码不一致" else null

    // No phone check gates this form, since the code goes to the bound phone. Only the code and
    // the two password rules decide canChangePassword.
    Scaffold(
        topBar = { ScreenContentLambda(14, onBack).invoke(currentComposer, 0) }
    ) { padding ->
        ChangePasswordContent(
            padding = padding,
            codeState = codeState,
            newPasswordState = newPasswordState,
            confirmPasswordState = confirmPasswordState,
            passwordVisible = passwordVisible,
            codeError = codeError,
            newPasswordError = newPasswordError,
            confirmPasswordError = confirmPasswordError,
            canChangePassword = codeError == null && newPasswordError == null && confirmPasswordError == null,
            userPhone = uiState.value.userPhone,
            uiState = uiState,
            countdownSeconds = countdownSeconds,
            viewModel = viewModel
        )
    }
}

/** Card content naming the phone the code is sent to. */
@Composable
fun BoundPhoneCardContent(userPhone: String?) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = "当前绑定手机号",
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // A null phone shows a fixed placeholder text instead.
        Text(text = userPhone ?: "未绑定", style = MaterialTheme.typography.titleMedium)
    }
}
