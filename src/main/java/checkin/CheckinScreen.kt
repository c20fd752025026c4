package checkin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import app.ui.apply.CheckinComposableLambda
import app.ui.apply.SnackbarHostLambda
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.omrg.data.api.CheckinMatchItem
import com.example.omrg.data.api.MatchCheckinDetail

/**
 * 检录中心：按桌号和日期筛选的比赛列表；点开一场比赛，在底部面板里为双方运动员检录、弃权或撤销。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckinScreen(
    onBack: () -> Unit,
    viewModel: CheckinViewModel = viewModel()
) {
    val listState = viewModel.listState.collectAsState()
    val matches = viewModel.matches.collectAsState()
    val sheetState = viewModel.detailState.collectAsState()
    val detailState = viewModel._currentDetail.collectAsState()
    val operationState = viewModel.result.collectAsState()
    val tableNumber = viewModel.tableFilter.collectAsState()
    val date = viewModel.dateFilter.collectAsState()
    val showSheet = remember { mutableStateOf(false) }
    val showDialog = remember { mutableStateOf(false) }
    val tableInput = remember { mutableStateOf("") }
    val dateInput = remember { mutableStateOf("") }
    val snackbarHostState = remember { SnackbarHostState() }

    LaunchedEffect(operationState.value, SnackbarEffect(snackbarHostState, viewModel, operationState))

    Scaffold(
        topBar = { CheckinComposableLambda(onBack, viewModel, showDialog, tableNumber, date).invoke(currentComposer, 0) },
        snackbarHost = { SnackbarHostLambda(snackbarHostState, 1).invoke(currentComposer, 0) },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            FilterChipRow(
                tableNumber.value,
                date.value,
                RetryAction(viewModel, 3).asAction(),
                RetryAction(viewModel, 4).asAction(),
                { setFlagState(showDialog, true) },
            )
            when (val state = listState.value) {
                is CheckinListState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                is CheckinListState.Error -> Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(state.message, color = MaterialTheme.colorScheme.error)
                    TextButton(onClick = RetryAction(viewModel, 2).asAction()) { CheckinComposables.retryLabel() }
                }
                is CheckinListState.Empty -> StatusText("暂无比赛")
                is CheckinListState.Success -> LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    items(matches.value, key = { it.matchId }) { match ->
                        MatchCard(match, MatchSelectAction(viewModel, match, showSheet).asAction())
                    }
                }
            }
        }
    }

    if (showSheet.value) {
        ModalBottomSheet(
            onDismissRequest = EventHandler(0, viewModel, showSheet).asAction(),
        ) {
            // Called as a composable member: a class implementing a composable function type is
            // not given the composer when passed as the content lambda itself.
            CheckinSheetContent(sheetState, detailState, viewModel, operationState).invoke(this)
        }
    }

    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = SubmitAction(viewModel, tableInput, dateInput, showDialog, 1).asAction(),
            title = { Text("筛选") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = tableInput.value,
                        onValueChange = { tableInput.value = it },
                        label = { Text("桌号") },
                        singleLine = true,
                    )
                    OutlinedTextField(
                        value = dateInput.value,
                        onValueChange = { dateInput.value = it },
                        label = { Text("日期（yyyy-MM-dd）") },
                        singleLine = true,
                    )
                }
            },
            confirmButton = { SubmitButtonContent(viewModel, tableInput, dateInput, showDialog).invoke(currentComposer, 0) },
            dismissButton = {
                TextButton(onClick = SubmitAction(viewModel, tableInput, dateInput, showDialog, 1).asAction()) { Text("取消") }
            },
        )
    }
}

/** The compiled click actions (MatchSelectAction, RetryAction, SubmitAction) are raw Function0s. */
@Suppress("UNCHECKED_CAST")
private fun Function0<*>.asAction(): () -> Unit = this as () -> Unit

fun setFlagState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** Active filters as chips; tapping a chip clears that filter, the last button reopens the dialog. */
@Composable
fun FilterChipRow(
    tableNumber: Int?,
    date: String?,
    onClearTable: () -> Unit,
    onClearDate: () -> Unit,
    onEdit: () -> Unit,
) {
    if (tableNumber == null && date == null) return
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        tableNumber?.let {
            AssistChip(
                onClick = onClearTable,
                label = { Text("$it 号球台") },
                trailingIcon = { Icon(Icons.Default.Close, contentDescription = "清除桌号", modifier = Modifier.size(16.dp)) },
            )
        }
        date?.let {
            AssistChip(
                onClick = onClearDate,
                label = { Text(it) },
                trailingIcon = { Icon(Icons.Default.Close, contentDescription = "清除日期", modifier = Modifier.size(16.dp)) },
            )
        }
        TextButton(onClick = onEdit) { Text("修改") }
    }
}

@Composable
fun MatchCard(match: CheckinMatchItem, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        MatchCardContent(match)
    }
}

@Composable
fun StatusText(text: String) {
    Box(Modifier.fillMaxSize().padding(32.dp), contentAlignment = Alignment.Center) {
        Text(text, color = MaterialTheme.colorScheme.outline)
    }
}

@Composable
fun StatusChip(status: String) {
    val (label, color) = when (status) {
        "checked" -> "已检录" to MaterialTheme.colorScheme.primary
        "forfeit" -> "弃权" to MaterialTheme.colorScheme.error
        "absent" -> "缺席" to MaterialTheme.colorScheme.error
        "waiting" -> "等待" to MaterialTheme.colorScheme.tertiary
        else -> "待检录" to MaterialTheme.colorScheme.outline
    }
    Surface(shape = MaterialTheme.shapes.small, color = color.copy(alpha = 0.12f)) {
        Text(
            label,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            color = color,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/** The match header, then each side's athletes with their status and actions. */
@Composable
fun MatchCheckinDetailContent(
    detail: MatchCheckinDetail,
    isOperating: Boolean,
    onCheckIn: (String) -> Unit,
    onForfeit: (String) -> Unit,
    onRevoke: (String) -> Unit,
) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(detail.scheduleName ?: "比赛", style = MaterialTheme.typography.titleMedium)
        Text(
            listOfNotNull(
                detail.tableNumber?.let { "$it 号球台" },
                detail.scheduledDate,
                detail.scheduledTime,
            ).joinToString("  "),
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.bodySmall,
        )
        detail.records.groupBy { it.side }.forEach { (side, records) ->
            Text(
                when (side) {
                    "1" -> "甲方"
                    "2" -> "乙方"
                    else -> side
                },
                style = MaterialTheme.typography.labelLarge,
            )
            records.forEach { record ->
                val athleteId = record.athleteId.orEmpty()
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    content = CheckinRecordItemContent(
                        record,
                        isOperating,
                        { onCheckIn(athleteId) },
                        { onForfeit(athleteId) },
                    )(),
                )
                if (record.checkinStatus == "checked" || record.checkinStatus == "forfeit") {
                    TextButton(onClick = { onRevoke(athleteId) }, enabled = !isOperating) { Text("撤销") }
                }
            }
        }
    }
}
