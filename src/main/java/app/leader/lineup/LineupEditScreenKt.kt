/*
 * Builds the lineup editing screen. It asks the view model to load the match, copies the team's
 * saved player ids into a local list per detail, and lets the user edit that list through cards
 * and a selection dialog. pendingLineups is the shared state, indexed by detail position. The
 * cards and the dialog read it, and chip removal and LineupListContent write it. editingIndex and
 * showSelector together choose which detail the dialog edits. When submitSuccess becomes true,
 * onSuccess runs. The top and bottom bars get the same state, with slot numbers 0 and 1.
 */
package app.leader.lineup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.omrg.data.model.Athlete
import com.example.omrg.data.model.TeamMatchDetailItem
import app.ui.apply.ButtonContentFactory

@Composable
fun LineupEditScreen(
    matchId: String,
    onBack: () -> Unit,
    onSuccess: () -> Unit,
    viewModel: LineupEditViewModel = viewModel()
) {
    // The code reads uiState.value inside the lambdas rather than a captured copy, so clicks and
    // effects see the state current at the time they run.
    val uiState = viewModel.uiState.collectAsState()
    // Holds one id list per match detail. It lives in composition rather than in the view model,
    // and the same state object is passed to both bars.
    val pendingLineups = remember { mutableStateOf<List<List<String>>>(emptyList()) }
    val showSelector = remember { mutableStateOf(false) }
    // -1 means no detail is being edited. The dialog opens only for an index of 0 or more.
    val editingIndex = remember { mutableIntStateOf(-1) }

    // Keyed on matchId, so the load runs again only when the screen is shown for a different
    // match.
    LaunchedEffect(matchId) {
        viewModel.loadLineup(matchId)
    }

    LaunchedEffect(uiState.value.currentMatch) {
        uiState.value.currentMatch?.details?.let { details ->
            if (details.size > 0) {
                // Replaces every pending lineup with the team's saved one, one per detail, whenever
                // currentMatch changes, so earlier picks are discarded. An empty details list
                // leaves the pending lineups untouched.
                val side2 = uiState.value.teamId != null && uiState.value.teamId == uiState.value.currentMatch?.side2?.teamId
                pendingLineups.value = details.map { (if (side2) it.entry2PlayerIds else it.entry1PlayerIds) ?: emptyList() }
            }
        }
    }

    // Keyed on submitSuccess, so onSuccess fires when that value changes to true, not on every
    // recomposition.
    LaunchedEffect(uiState.value.submitSuccess) {
        if (uiState.value.submitSuccess == true) {
            onSuccess()
        }
    }

    Scaffold(
        topBar = { LineupEditScaffoldContent(onBack, uiState, viewModel, matchId, pendingLineups, 0).invoke(currentComposer, 0) },
        bottomBar = {
            LineupEditScaffoldContent(onBack, uiState, viewModel, matchId, pendingLineups, 1).invoke(currentComposer, 0)
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
        ) {
            item(content = LineupTitleLambda)
            uiState.value.error?.let { error -> item { Text(error) } }
            if (uiState.value.draftSaved) item { Text("草稿已保存") }
            // A null details list shows the placeholder text. An empty list shows no cards and no
            // placeholder.
            val details = uiState.value.currentMatch?.details
            if (details == null) {
                item { Text("暂无数据") }
            } else {
                itemsIndexed(details) { detailIndex, detail ->
                    LineupDetailCard(
                        item = detail,
                        selectedIds = pendingLineups.value.getOrNull(detailIndex) ?: emptyList(),
                        athletes = uiState.value.athletes,
                        onEdit = {
                            editingIndex.intValue = detailIndex
                            showSelector.value = true
                        },
                        onRemove = { id ->
                            val newPending = pendingLineups.value.toMutableList()
                            if (detailIndex < newPending.size) {
                                // The minus operator drops only the first occurrence of id.
                                newPending[detailIndex] = newPending[detailIndex] - id
                                pendingLineups.value = newPending
                            }
                        }
                    )
                }
            }
        }
    }

    // Both conditions must hold: the flag alone shows nothing while editingIndex is still -1.
    if (showSelector.value && editingIndex.intValue >= 0) {
        val selectedForThisIndex = pendingLineups.value.getOrNull(editingIndex.intValue) ?: emptyList()
        // Falls back to 1 when the detail or its playerCount is missing, so the dialog still caps
        // the selection.
        val maxPlayers = uiState.value.currentMatch?.details?.getOrNull(editingIndex.intValue)?.playerCount ?: 1
        AlertDialog(
            onDismissRequest = { showSelector.value = false },
            confirmButton = {
                ButtonContentFactory(showSelector, 6).invoke(currentComposer, 0)
            },
            title = { Text("选择运动员") },
            text = {
                LazyColumn {
                    // selectedForThisIndex is read again on each recomposition, so the checkboxes
                    // follow pendingLineups as it changes.
                    LineupListContent(maxPlayers, editingIndex, pendingLineups, uiState, selectedForThisIndex)
                }
            }
        )
    }
}

/**
 * Shows one detail's player count, its chosen players as chips that remove themselves when
 * clicked, and an add button that opens the selector.
 */
@Composable
fun LineupDetailCard(
    item: TeamMatchDetailItem,
    selectedIds: List<String>,
    athletes: List<Athlete>,
    onEdit: () -> Unit,
    onRemove: (String) -> Unit
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("${item.playerCount}人")
            if (selectedIds.isEmpty()) {
                Text("未设置运动员")
            } else {
                selectedIds.forEach { id ->
                    val name = athletes.firstOrNull { it.id == id }?.name ?: id
                    AssistChip(onClick = { onRemove(id) }, label = { Text("$name x") })
                }
            }
            OutlinedButton(onClick = onEdit, content = AddExerciseButtonLambda)
        }
    }
}
