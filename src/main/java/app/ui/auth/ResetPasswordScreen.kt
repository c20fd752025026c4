/*
 * Holds the reset-password form state and derives its validity, leaving the layout to
 * ResetPasswordContent. Every field, the show-password flag and the resend countdown are
 * remembered state holders passed down as they are, so the content both reads and writes them.
 * Success arrives through the view model's uiState and triggers onResetSuccess.
 */
package app.ui.auth

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.apply.ScreenContentLambda
import data.sync.CodeValidator
import data.sync.PhoneValidator

/**
 * Resets the password with an SMS code sent to the phone; onResetSuccess runs once the reset
 * succeeds.
 */
@Composable
fun ResetPasswordScreen(
    onBack: () -> Unit,
    onResetSuccess: () -> Unit,
    viewModel: ResetPasswordViewModel = viewModel()
) {
    val uiState = viewModel.uiState.collectAsState()
    val phone = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    val passwordVisible = remember { mutableStateOf(false) }
    val countdown = remember { mutableIntStateOf(0) }

    // Validation runs on every recomposition from the current field values, not only on submit.
    val phoneError = PhoneValidator.validatePhone(phone.value)
    val codeError = CodeValidator.validateCode(code.value)
    val passwordError = when {
        // The bounds are 6 to 20 characters inclusive: 5 characters fail, 6 and 20 pass, and 21
        // fails.
        password.value.length < 6 -> "密码至少6位"
        password.value.length > 20 -> "密码长度不能超过20位"
        else -> null
    }
    // The comparison is exact, so a trailing space makes the two differ. Two empty fields match,
    // but the length rule above still blocks the submit.
    val confirmError = if (confirm.value != password.value) "两次密码不一致" else null
    val canSubmit = phoneError == null && codeError == null && passwordError == null && confirmError == null

    // One tick per run: each change of the count starts the next one.
    LaunchedEffect(countdown.intValue) { CountdownTick(countdown).tick() }
    // Keyed on isSuccess, so onResetSuccess runs when that flag changes to true, not on every
    // recomposition.
    LaunchedEffect(uiState.value.isSuccess) {
        if (uiState.value.isSuccess) onResetSuccess()
    }

    // The content is a function of the scaffold padding, built from the derived errors and the
    // live state holders.
    Scaffold(topBar = { ScreenContentLambda(7, onBack).invoke(currentComposer, 0) }) { paddingValues ->
        ResetPasswordContent(
            phoneError, passwordError, confirmError, canSubmit, viewModel, phone, codeError, code,
            countdown, uiState, password, passwordVisible, confirm
        )(paddingValues)
    }
}
