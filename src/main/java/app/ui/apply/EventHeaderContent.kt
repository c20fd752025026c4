/*
 * Draws a one-line header for a referee-apply event: an event icon followed by the event's name,
 * both in the onPrimaryContainer colour so they read against a primary-container background.
 */
package app.ui.apply

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.example.omrg.data.model.EventForRefereeApply

/**
 * Holds the event to show, and its name is read each time invoke composes.
 */
class EventHeaderContent(private val event: EventForRefereeApply) {
    @Composable operator fun invoke(scope: ColumnScope) {
        // The row fills the width with 16dp padding on every side; Start arrangement packs icon
        // and name at the left, centred vertically.
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription makes the icon decorative, so accessibility services read
            // only the name.
            Icon(imageVector = Icons.Default.Event, contentDescription = null, tint = MaterialTheme.colorScheme.onPrimaryContainer)
            Spacer(Modifier.width(8.dp))
            Text(event.name, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onPrimaryContainer)
        }
    }
}
