/*
 * Renders the referee application: the screen collects the view model's state and
 * RefereeApplyScreenContent picks the step, from event selection to the form and then the status.
 * The steps take data, loading and error values from the caller and report the chosen event and
 * the entered name, phone and invite code through callbacks.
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
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.omrg.data.model.EventForRefereeApply

/** 申请成为裁判: event, then name, phone and invite code. */
@Composable
fun RefereeApplyScreen(onBack: () -> Unit, onApplied: () -> Unit, viewModel: RefereeApplyViewModel) {
    // Collected here and handed as State to the top bar and content, so both read its latest
    // value.
    val uiState = viewModel.uiState.collectAsState()
    Scaffold(
        topBar = { RefereeTopBarLambda(uiState, onBack, viewModel, 1).invoke(currentComposer, 0) }
    ) { padding ->
        RefereeApplyScreenContent(viewModel, onBack, { onApplied() }, uiState).invoke(padding)
    }
}

/**
 * Event search list; unlike the leader list its field has no leading search icon, and its clear
 * icon object gets kind 2.
 */
@Composable
internal fun EventSelectStep(
    events: List<EventForRefereeApply>,
    searchQuery: String,
    isLoading: Boolean,
    error: String?,
    onSearchQueryChange: (String) -> Unit,
    onSelectEvent: (EventForRefereeApply) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
            searchQuery, onSearchQueryChange, Modifier.fillMaxWidth(), label = { Text("搜索赛事") }, singleLine = true,
            trailingIcon = { ComposeLambda(2, searchQuery, onSearchQueryChange).invoke(currentComposer, 0) }
        )
        // The spinner appears above the list, so results already passed in stay shown while
        // loading.
        if (isLoading) CircularProgressIndicator()
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keyed by event id; duplicate ids in one list make LazyColumn throw.
            items(events, key = { it.id }) { event ->
                Card(Modifier.fillMaxWidth().clickable(onClick = ClickCallback(onSelectEvent, event, 2) as () -> Unit)) {
                    Column { EventItemContent(event, null, null, event.status).invoke(this) }
                }
            }
        }
    }
}

/**
 * Application form for the chosen event: name and phone start from the profile and stay editable,
 * and the invite code is optional.
 */
@Composable
internal fun ApplyFormStep(
    event: EventForRefereeApply?,
    userName: String?,
    userPhone: String?,
    isLoading: Boolean,
    error: String?,
    onApply: (String, String, String?) -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on the incoming values: when userName or userPhone changes, its field resets to it and
    // edits are lost; null starts empty.
    val name = remember(userName) { mutableStateOf(userName.orEmpty()) }
    val phone = remember(userPhone) { mutableStateOf(userPhone.orEmpty()) }
    // Unkeyed, so the invite code survives a profile change but is lost when the form leaves the
    // composition.
    val inviteCode = remember { mutableStateOf("") }
    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The header card appears only while an event is set.
        event?.let { Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)) { EventHeaderContent(it)(this) } }
        OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text("姓名") }, singleLine = true)
        OutlinedTextField(phone.value, { phone.value = it }, Modifier.fillMaxWidth(), label = { Text("手机号") }, singleLine = true)
        OutlinedTextField(inviteCode.value, { inviteCode.value = it }, Modifier.fillMaxWidth(), label = { Text("邀请码（选填）") }, singleLine = true)
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // The invite code is passed as typed, so an empty field reaches onApply as "" and never as
        // null.
        Button(onClick = { onApply(name.value, phone.value, inviteCode.value) }, enabled = !isLoading, modifier = Modifier.fillMaxWidth()) {
            SubmitButtonContent2(isLoading)
        }
    }
}

/**
 * onFinish becomes the done button and onLeave the apply-again button.
 */
@Composable
internal fun SuccessStep(
    status: String?,
    rejectReason: String?,
    onBack: () -> Unit,
    onFinish: () -> Unit,
    onLeave: () -> Unit,
    modifier: Modifier = Modifier
) {
    ApplicationStatus(status, rejectReason, onFinish, onLeave, modifier)
}
