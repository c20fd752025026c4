/*
 * Renders the steps of the leader application: the screen collects the view model's state, and
 * LeaderApplyContent picks which step composable to show. Each step is stateless apart from small
 * local fields; it gets data, loading and error values and reports choices through callbacks such
 * as onSelectEvent, onPasswordChange with onVerify, onSelectTeam and onApply. After a submit,
 * ResultStep and ApplicationStatus show the application's status.
 */
package app.ui.apply

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.example.omrg.data.model.EventForLeaderApply
import com.example.omrg.data.model.TeamForApply

/** 申请成为领队: event, its password when it has one, a team without a leader, then name and phone. */
@Composable
fun LeaderApplyScreen(onBack: () -> Unit, onApplied: () -> Unit, viewModel: LeaderApplyViewModel) {
    // Collected once here and handed as State to the top bar and content, so both read the current
    // value when they compose.
    val uiState = viewModel.uiState.collectAsState()
    Scaffold(
        topBar = { ApplyComposableLambda(uiState, onBack, viewModel, 1).invoke(currentComposer, 0) }
    ) { padding ->
        LeaderApplyContent(uiState, padding, viewModel, onBack) { onApplied() }
    }
}

/**
 * Event search list: the caller owns the query, and the list shows whatever events it passes in.
 */
@Composable
internal fun EventSearchStep(
    events: List<EventForLeaderApply>,
    searchQuery: String,
    isLoading: Boolean,
    error: String?,
    onSearchQueryChange: (String) -> Unit,
    onSelectEvent: (EventForLeaderApply) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The trailing icon object gets the query and its change callback with kind 0; the team
        // field uses 1 and the referee field 2.
        OutlinedTextField(
            searchQuery, onSearchQueryChange, Modifier.fillMaxWidth(), label = { Text("搜索赛事") }, singleLine = true,
            leadingIcon = { LeaderApplyLambdas.eventSearchIcon.invoke(currentComposer, 0) },
            trailingIcon = { ComposeLambda(0, searchQuery, onSearchQueryChange).invoke(currentComposer, 0) }
        )
        // The spinner sits above the list rather than replacing it, so earlier results stay
        // visible while loading.
        if (isLoading) CircularProgressIndicator()
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keys are event ids; two events with the same id in one list make LazyColumn throw.
            items(events, key = { it.id }) { event ->
                Card(Modifier.fillMaxWidth().clickable(onClick = ClickCallback(onSelectEvent, event, 0) as () -> Unit)) { LeaderEventItemContent(event) }
            }
        }
    }
}

/**
 * Password check for an event that needs one; the caller owns the text and runs the verification.
 */
@Composable
internal fun PasswordStep(
    eventName: String,
    password: String,
    isVerifying: Boolean,
    passwordError: String?,
    onPasswordChange: (String) -> Unit,
    onVerify: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Visibility is local and remembered, so it resets to hidden whenever this step leaves the
    // composition.
    val passwordVisible = remember { mutableStateOf(false) }
    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)) {
            with(PasswordStepCardContent(eventName)) { RenderContent() }
        }
        Text("该赛事需要密码才能申请")
        // The field shows its error state and message only while passwordError is non-null; a null
        // error hides both.
        OutlinedTextField(
            password, onPasswordChange, Modifier.fillMaxWidth(),
            label = { Text("赛事密码") },
            isError = passwordError != null,
            supportingText = passwordError?.let { { Text(it) } },
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            trailingIcon = { ButtonContentFactory(passwordVisible, 1).invoke(currentComposer, 0) },
            singleLine = true
        )
        // Disabled while isVerifying is true, so a second verification cannot start before the
        // first finishes.
        Button(onClick = onVerify, enabled = !isVerifying, modifier = Modifier.fillMaxWidth()) {
            with(VerifyButtonContent(isVerifying)) { RenderContent() }
        }
    }
}

/**
 * Team list for the chosen event; only teams without a leader can be picked.
 */
@Composable
internal fun TeamSelectStep(
    teams: List<TeamForApply>,
    searchQuery: String,
    isLoading: Boolean,
    error: String?,
    onSearchQueryChange: (String) -> Unit,
    onSelectTeam: (TeamForApply) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
            searchQuery, onSearchQueryChange, Modifier.fillMaxWidth(), label = { Text("搜索队伍") }, singleLine = true,
            leadingIcon = { LeaderApplyLambdas.teamSearchIcon.invoke(currentComposer, 0) },
            trailingIcon = { ComposeLambda(1, searchQuery, onSearchQueryChange).invoke(currentComposer, 0) }
        )
        if (isLoading) CircularProgressIndicator()
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // A team with hasLeader true stays listed but its click is disabled; for example team
            // "A" with a leader shows as "A（已有领队）".
            items(teams, key = { it.id }) { team ->
                Card(Modifier.fillMaxWidth().clickable(enabled = !team.hasLeader, onClick = ClickCallback(onSelectTeam, team, 1) as () -> Unit)) {
                    Text(if (team.hasLeader) "${team.name}（已有领队）" else team.name, Modifier.padding(16.dp))
                }
            }
        }
    }
}

/**
 * Final step before submit: shows the chosen event and team and lets the user edit the name and
 * phone.
 */
@Composable
internal fun ConfirmStep(
    event: EventForLeaderApply?,
    team: TeamForApply?,
    userName: String?,
    userPhone: String?,
    isLoading: Boolean,
    error: String?,
    onApply: (String, String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on userName, so a new value from the caller, such as the profile arriving after null,
    // replaces any edits; null starts as an empty field.
    val name = remember(userName) { mutableStateOf(userName.orEmpty()) }
    val phone = remember(userPhone) { mutableStateOf(userPhone.orEmpty()) }
    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        EventTeamSummaryCard(event, team)
        OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text("姓名") }, singleLine = true)
        OutlinedTextField(phone.value, { phone.value = it }, Modifier.fillMaxWidth(), label = { Text("手机号") }, singleLine = true)
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Passes the fields as typed, with no checks here; the button is disabled while isLoading
        // is true.
        Button(onClick = { onApply(name.value, phone.value) }, enabled = !isLoading, modifier = Modifier.fillMaxWidth()) {
            SubmitButtonContent(isLoading)(this)
        }
    }
}

/**
 * onFinish becomes the done button and onLeave the apply-again button.
 */
@Composable
internal fun ResultStep(
    status: String?,
    rejectReason: String?,
    onNavigateBack: () -> Unit,
    onFinish: () -> Unit,
    onLeave: () -> Unit,
    modifier: Modifier = Modifier
) {
    ApplicationStatus(status, rejectReason, onFinish, onLeave, modifier)
}

/** The application status after a submit, with "done" and "apply again". */
@Composable
internal fun ApplicationStatus(status: String?, rejectReason: String?, onFinish: () -> Unit, onAgain: () -> Unit, modifier: Modifier) {
    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("申请已提交", style = MaterialTheme.typography.titleMedium)
        // Only "approved" and "rejected" get their own text; null or any other status reads as
        // pending.
        Text(
            when (status) {
                "approved" -> "审核状态：已通过"
                "rejected" -> "审核状态：已拒绝"
                else -> "审核状态：待审核"
            }
        )
        // The reject reason shows whenever it is non-null, whatever the status.
        rejectReason?.let { Text(it) }
        Button(onClick = onFinish, modifier = Modifier.fillMaxWidth()) { Text("完成") }
        OutlinedButton(onClick = onAgain, modifier = Modifier.fillMaxWidth()) { Text("重新申请") }
    }
}
