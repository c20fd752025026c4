/*
 * The leader's team match list. On first composition it asks LineupEditViewModel to load matches,
 * then renders from the collected uiState. With no matches it shows a spinner, the error text or
 * an empty message, in that priority. Otherwise it shows a lazy list of cards, and each card opens
 * that match's lineup editor through onNavigateToLineupEdit.
 */
package app.leader.lineup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.apply.ClickCallback
import app.ui.apply.ScreenContentLambda
import com.example.omrg.data.model.TeamMatch
import data.sync.DateNormalizer

/** The leader's team matches with their lineup status; a match opens its lineup editor. */
@Composable
fun LeaderMatchListScreen(
    onNavigateToLineupEdit: (String) -> Unit,
    onBack: () -> Unit,
    viewModel: LineupEditViewModel = viewModel()
) {
    // collectAsState recomposes the screen for each new LeaderUiState.
    val uiState = viewModel.uiState.collectAsState()

    // With a Unit key the load runs once, when the screen enters composition, and does not repeat
    // on recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadTeamMatches()
    }

    // The top bar content comes from ScreenContentLambda, which is given onBack for the back
    // action.
    Scaffold(
        topBar = { ScreenContentLambda(11, onBack).invoke(currentComposer, 0) }
    ) { padding ->
        val matches = uiState.value.teamMatches
        // Matches take precedence: a non-empty list is shown even while isLoading is true or an
        // error is set, for example during a reload.
        if (matches.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                val error = uiState.value.error
                when {
                    // Loading is checked before error, so an error appears only after loading has
                    // ended.
                    uiState.value.isLoading -> CircularProgressIndicator()
                    error != null -> Text(error)
                    else -> LeaderMatchListSingletons.emptyStateLambda.invoke(currentComposer, 0)
                }
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Keying rows by match id keeps each row's state when the list changes; LazyColumn
                // rejects duplicate keys, so ids must be unique.
                items(matches, key = { it.id }) { match ->
                    TeamMatchItem(match, ClickCallback(onNavigateToLineupEdit, match, 7) as () -> Unit)
                }
            }
        }
    }
}

/**
 * One match card; the whole Card is the click target.
 */
@Composable
fun TeamMatchItem(match: TeamMatch, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("${match.side1.name} vs ${match.side2.name}", fontWeight = FontWeight.Bold)
            // Optional lines are left out when the value is null.
            match.scheduleName?.let { Text(it) }
            // A null normalized time becomes an empty string, leaving only the date and a trailing
            // space.
            match.startTime?.let { Text("${DateNormalizer.normalizeDate(it)} ${DateNormalizer.normalizeTime(it) ?: ""}") }
            // Any status other than submitted or draft, including null, reads as not submitted.
            Text(
                when (match.lineupStatus) {
                    "submitted" -> "名单已提交"
                    "draft" -> "名单草稿"
                    else -> "名单未提交"
                }
            )
        }
    }
}
