/*
 * Shows a compact summary of the chosen event and team as two stacked icon-and-label rows. Each
 * label falls back to an empty string when its object is null, so both icons and the spacing still
 * render before anything is selected. Every icon and text uses the theme's onPrimaryContainer
 * color.
 */
package app.ui.apply

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.omrg.data.model.EventForLeaderApply
import com.example.omrg.data.model.TeamForApply

/**
 * Declared on ColumnScope so it can only be called inside a Column; the body never uses the
 * receiver itself.
 */
@Composable
fun ColumnScope.EventTeamSummaryCard(event: EventForLeaderApply?, team: TeamForApply?) {
    // Fills the parent's width inside 16dp of padding and stacks the two rows from the top and
    // start.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // A null contentDescription makes accessibility services skip the icon and read only
            // the name beside it.
            Icon(
                imageVector = Icons.Default.Event,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onPrimaryContainer
            )

            Spacer(modifier = Modifier.width(8.dp))

            // A null event gives an empty label, leaving the icon alone in the row.
            Text(
                text = event?.name ?: "",
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = MaterialTheme.typography.titleMedium
            )
        }

        // An 8dp gap separates the event row from the team row.
        Spacer(modifier = Modifier.height(8.dp))

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            Icon(
                imageVector = Icons.Default.Groups,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onPrimaryContainer
            )

            Spacer(modifier = Modifier.width(8.dp))

            // The team name uses bodyMedium, a smaller style than the event's titleMedium, so the
            // event line reads as the heading.
            Text(
                text = team?.name ?: "",
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
