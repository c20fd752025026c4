package app.ui.apply

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.example.omrg.data.api.EventForCheckinApply

/** 申请成为检录员: pick an event, verify its check-in password, then submit name and phone. */
@Composable
fun CheckinApplyScreen(onBack: () -> Unit, onNavigateToCheckin: () -> Unit, viewModel: CheckinViewModel) {
    val uiState = viewModel.uiStateFlow.collectAsState()
    val events = viewModel.teamsFlow.collectAsState()
    val status = viewModel.statusFlow.collectAsState()
    val userName = viewModel.userName.collectAsState()
    val userPhone = viewModel.userPhone.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val passwordDialogVisible = remember { mutableStateOf(false) }
    val applyDialogVisible = remember { mutableStateOf(false) }
    val password = remember { mutableStateOf("") }
    val passwordError = remember { mutableStateOf<String?>(null) }
    val applyPassword = remember { mutableStateOf("") }
    val applyResult = remember { mutableStateOf<ApplyResult?>(null) }

    LaunchedEffect(status.value) { applySnackbarEffect(snackbarHostState, onNavigateToCheckin, viewModel, status) }

    Scaffold(
        topBar = { ScreenContentLambda(1, onBack).invoke(currentComposer, 0) },
        snackbarHost = { SnackbarHostLambda(snackbarHostState, 0).invoke(currentComposer, 0) }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            when (val state = uiState.value) {
                is IdleState -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                is EmptyState -> RetryMessage("暂无可申请的赛事", viewModel)
                is ErrorState -> RetryMessage(state.message, viewModel)
                is LoadedState -> LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(events.value, key = { it.id }) { event ->
                        EventRow(event) {
                            viewModel.selectedEvent.value = event
                            // Password-protected events ask for the password first
                            if (event.requirePassword) passwordDialogVisible.value = true else applyDialogVisible.value = true
                        }
                    }
                }
            }
        }
    }

    if (passwordDialogVisible.value) {
        AlertDialog(
            onDismissRequest = { passwordDialogVisible.value = false; password.value = ""; passwordError.value = null },
            title = { Text("验证检录密码") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    Text("该赛事需要密码才能申请检录员")
                    PasswordField(password, passwordError, "检录密码")
                }
            },
            confirmButton = { TextButton(onClick = SubmitActionHandler(viewModel, password, passwordDialogVisible, applyDialogVisible, passwordError, 1)) { Text("确定") } },
            dismissButton = { ApplyComposableLambda(passwordDialogVisible, password, passwordError, 2).invoke(currentComposer, 0) }
        )
    }

    if (applyDialogVisible.value) {
        val name = remember(userName.value) { mutableStateOf(userName.value.orEmpty()) }
        val phone = remember(userPhone.value) { mutableStateOf(userPhone.value.orEmpty()) }
        AlertDialog(
            onDismissRequest = { applyDialogVisible.value = false },
            title = { Text(viewModel.formState.value?.name.orEmpty()) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text("姓名") }, singleLine = true)
                    OutlinedTextField(phone.value, { phone.value = it }, Modifier.fillMaxWidth(), label = { Text("手机号") }, singleLine = true)
                    PasswordField(applyPassword, remember { mutableStateOf(null) }, "检录密码")
                }
            },
            confirmButton = {
                TextButton(
                    onClick = SubmitActionHandler(viewModel, name.value, phone.value, applyPassword, applyResult),
                    enabled = status.value !is SubmittingState
                ) { if (status.value is SubmittingState) CircularProgressIndicator(Modifier.padding(2.dp)) else Text("提交申请") }
            },
            dismissButton = { ButtonContentFactory(applyDialogVisible, 0).invoke(currentComposer, 0) }
        )
    }
}

@Composable
private fun EventRow(event: EventForCheckinApply, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(16.dp)) {
            Text(event.name, style = MaterialTheme.typography.titleMedium)
            if (event.startDate != null || event.endDate != null) {
                Text(listOfNotNull(event.startDate, event.endDate).joinToString(" - "), style = MaterialTheme.typography.bodySmall)
            }
            if (event.requirePassword) Text("需要密码", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
private fun RetryMessage(message: String, viewModel: CheckinViewModel) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(message)
        TextButton(onClick = ActionInvoker(viewModel, 1)) { Text("重试") }
    }
}

@Composable
private fun PasswordField(password: MutableState<String>, error: MutableState<String?>, label: String) {
    OutlinedTextField(
        value = password.value,
        onValueChange = { password.value = it; error.value = null },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        supportingText = error.value?.let { { Text(it) } },
        isError = error.value != null,
        visualTransformation = PasswordVisualTransformation(),
        singleLine = true
    )
}
