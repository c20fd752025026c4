/*
 * Drives the check-in apply flow: the view model's flows are collected as Compose state, the
 * scaffold shows the event list, and two dialogs follow in order, a password check and then the
 * confirmation of name, phone and password. Dialog visibility, typed text and errors live in
 * remembered state owned by this screen and are handed to the button and content objects that read
 * or reset them. Status changes start the snackbar effect.
 */
package app.ui.apply

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.example.omrg.data.api.EventForCheckinApply

/** 申请成为检录员: pick an event, verify its check-in password, then submit name and phone. */
@Suppress("UNCHECKED_CAST")
@Composable
fun CheckinApplyScreen(onBack: () -> Unit, onNavigateToCheckin: () -> Unit, viewModel: CheckinViewModel) {
    // Each collectAsState holds its flow's latest value, and a change recomposes the screen.
    val uiState = viewModel.uiStateFlow.collectAsState()
    val events = viewModel.eventsFlow.collectAsState()
    val selectedEvent = viewModel.selectedEventFlow.collectAsState()
    val status = viewModel.statusFlow.collectAsState()
    val userName = viewModel.userName.collectAsState()
    val userPhone = viewModel.userPhone.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val passwordDialogVisible = remember { mutableStateOf(false) }
    val applyDialogVisible = remember { mutableStateOf(false) }
    // password belongs to the verification dialog; applyPassword is the separate field of the
    // confirmation form.
    val password = remember { mutableStateOf("") }
    val passwordError = remember { mutableStateOf<String?>(null) }
    val applyPassword = remember { mutableStateOf("") }
    val applyResult = remember { mutableStateOf<ApplyResult?>(null) }

    // Keyed on status.value, the effect restarts on each status change and cancels the running
    // one, so a snackbar for an older status can be cut short.
    LaunchedEffect(status.value) { applySnackbarEffect(snackbarHostState, onNavigateToCheckin, viewModel, status) }

    // The content gets the Boolean visibility states as MutableState<Any?> through an unchecked
    // cast; anything written there must stay a Boolean, since the dialog checks below read them as
    // Boolean.
    Scaffold(
        topBar = { ScreenContentLambda(1, onBack).invoke(currentComposer, 0) },
        snackbarHost = { SnackbarHostLambda(snackbarHostState, 0).invoke(currentComposer, 0) }
    ) { padding ->
        ApplyScreenContent(events, selectedEvent, viewModel, uiState, passwordDialogVisible as MutableState<Any?>, applyDialogVisible as MutableState<Any?>).invoke(padding)
    }

    if (passwordDialogVisible.value) {
        // Dismissing from outside clears the typed password and its error just as the cancel
        // button does, so reopening starts empty.
        AlertDialog(
            onDismissRequest = { passwordDialogVisible.value = false; password.value = ""; passwordError.value = null },
            title = { Text("验证检录密码") },
            text = { CheckinPasswordContent(password, passwordError).RenderContent() },
            confirmButton = { CheckinComposableLambda(viewModel, password, passwordDialogVisible, applyDialogVisible, passwordError).invoke(currentComposer, 0) },
            dismissButton = { ApplyComposableLambda(passwordDialogVisible, password, passwordError, 2).invoke(currentComposer, 0) }
        )
    }

    if (applyDialogVisible.value) {
        // A missing name or phone shows as an empty string rather than null.
        val name = userName.value.orEmpty()
        val phone = userPhone.value.orEmpty()
        AlertDialog(
            onDismissRequest = { applyDialogVisible.value = false },
            title = { Text("确认申请信息") },
            text = { CheckinApplyForm(name, phone, selectedEvent, applyPassword as MutableState<Any?>)() },
            confirmButton = { ApplyButtonContent(viewModel, name, phone, applyPassword, applyResult, status).invoke(currentComposer, 0) },
            dismissButton = { ButtonContentFactory(applyDialogVisible, 0).invoke(currentComposer, 0) }
        )
    }
}

/** One event of the list: highlighted while it is the selected one. */
@Composable
fun EventCard(event: EventForCheckinApply, isSelected: Boolean, onClick: () -> Unit) {
    // Uses primaryContainer colours only while selected, otherwise the card's default colours.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = if (isSelected) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer) else CardDefaults.cardColors()
    ) {
        with(EventCardContent(event)) { RenderContent() }
    }
}
