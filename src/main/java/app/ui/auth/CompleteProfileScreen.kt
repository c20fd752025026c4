/*
 * Draws the complete-profile form and drives its submit. Name and phone live in remembered local
 * state, and the phone is checked as it is typed. The submit button launches
 * CompleteProfileCoroutine in the view model's scope. A LaunchedEffect watches the shared login
 * state to call onComplete, and the submitted flag ties that success to this screen's own button
 * press.
 */
package app.ui.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.apply.FocusClearAction
import app.ui.apply.ScreenContentLambda
import app.ui.apply.TextStateCallback
import data.sync.PhoneValidator
import kotlinx.coroutines.launch

/**
 * Completes the profile (name, and a phone when the account has none) after a login answer asked
 * for it; onComplete runs once the submit succeeds.
 */
@Composable
fun CompleteProfileScreen(
    onBack: () -> Unit,
    onComplete: () -> Unit,
    viewModel: LoginViewModel = viewModel()
) {
    // The State object is kept as well as its delegated value, because
    // CompleteProfileButtonContent is built from the State holder itself.
    val loginUiState = viewModel.loginUiState.collectAsState()
    val loginState by loginUiState
    val nameState = remember { mutableStateOf("") }
    val phoneState = remember { mutableStateOf("") }
    val name by nameState
    val phone by phoneState
    val focusManager = LocalFocusManager.current
    var submitted by remember { mutableStateOf(false) }
    // An empty phone counts as no phone. Only typed text goes through PhoneValidator, and a
    // non-null result both marks the field and disables the submit.
    val phoneError = if (phone.isEmpty()) null else PhoneValidator.validatePhone(phone)

    // Keyed on all three inputs, so it reruns whenever one of them changes. The submitted check
    // stops an already logged-in state from leaving this screen before the user has pressed
    // submit.
    LaunchedEffect(submitted, loginState.isLoggedIn, loginState.isLoading) {
        if (submitted && loginState.isLoggedIn && !loginState.isLoading) onComplete()
    }

    Scaffold(topBar = { ScreenContentLambda(3, onBack).invoke(currentComposer, 0) }) { paddingValues ->
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues).padding(24.dp)) {
            // remember keeps one callback instance across recompositions, so the field is not
            // handed a new onValueChange each time.
            OutlinedTextField(
                value = name, onValueChange = remember { TextStateCallback(nameState, 4) },
                modifier = Modifier.fillMaxWidth(), label = ComposableSingletons.nameLabel as @Composable () -> Unit, singleLine = true
            )
            Spacer(modifier = Modifier.height(16.dp))
            OutlinedTextField(
                value = phone, onValueChange = remember { TextStateCallback(phoneState, 5) },
                modifier = Modifier.fillMaxWidth(), label = ComposableSingletons.phoneLabel as @Composable () -> Unit, singleLine = true,
                isError = phoneError != null,
                supportingText = { SupportingText(text = phoneError, value = phone) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = FocusClearAction(focusManager))
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Shows the last error from the shared login state, including one left from an earlier
            // call, until the next submit clears it.
            loginState.error?.let { error ->
                Text(text = error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The click sets submitted before launching, so the effect above is armed by the time
            // the result arrives. The name is trimmed, and an empty phone is sent as null. The
            // launch uses viewModelScope, so the call is tied to the view model rather than to
            // this composition. The button is enabled only with a non-blank name, a valid or empty
            // phone, and no call in flight.
            Button(
                onClick = {
                    submitted = true
                    viewModel.viewModelScope.launch { CompleteProfileCoroutine(viewModel, name.trim(), phone.ifEmpty { null }) }
                },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                enabled = name.isNotBlank() && phoneError == null && !loginState.isLoading
            ) {
                // The content factory is built from the login state holder and then applied to
                // this button's RowScope.
                CompleteProfileButtonContent(loginUiState)(this)
            }
        }
    }
}
