/*
 * Draws one event row for a list: a trophy icon, the event name with an optional date range, a
 * lock when the event requires a password, and a trailing chevron. RenderContent is a ColumnScope
 * extension, so it can only be called inside a Column's content lambda. The surrounding container
 * and spacing come from the caller, and nothing here handles clicks.
 */
package app.ui.apply

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.omrg.data.api.EventForCheckinApply

class EventCardContent(
    val event: EventForCheckinApply
) {
    @Composable
    fun ColumnScope.RenderContent() {
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Default.EmojiEvents,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(Modifier.Companion.width(16.dp))
            // weight(1f) gives the text column all the width left over after the fixed icons and
            // spacers, which pushes the lock and chevron to the right edge and lets long names
            // wrap instead of crowding them out.
            Column(
                modifier = Modifier.Companion.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Companion.Start
            ) {
                Text(
                    text = event.name,
                    style = MaterialTheme.typography.titleMedium
                )
                // The date line appears when at least one date is present. listOfNotNull drops a
                // missing date, so start A with no end shows just "A", and both together show "A -
                // B".
                if (event.startDate != null || event.endDate != null) {
                    Text(
                        text = listOfNotNull(event.startDate, event.endDate)
                            .joinToString(" - "),
                        color = MaterialTheme.colorScheme.outline,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // This icon is only an indicator, with a content description so screen readers
            // announce the requirement, unlike the decorative icons with null descriptions.
            if (event.requirePassword) {
                Icon(
                    imageVector = Icons.Default.Lock,
                    contentDescription = "需要密码",
                    modifier = Modifier.Companion.size(20.dp),
                    tint = MaterialTheme.colorScheme.outline
                )
            }
            // This spacer is kept even when there is no lock, so the chevron always keeps an 8dp
            // gap from whatever sits before it.
            Spacer(Modifier.Companion.width(8.dp))
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.outline
            )
        }
    }
}
