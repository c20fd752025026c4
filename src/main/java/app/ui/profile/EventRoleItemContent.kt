/*
 * Draws one event role as a row: a role icon, the event name above a role description, and a
 * trailing badge when hasDualRole() is true. The highlighted flag changes only colours. It lifts
 * the icon to primary and the name to onSurface, while the description stays onSurfaceVariant.
 * Everything shown is read from the EventRoleInfo argument, so the row keeps no state of its own.
 */
package app.ui.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Sports
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.omrg.data.model.EventRoleInfo

/**
 * Row content of an event role item in the list
 */
@Composable
fun EventRoleItemContent(
    eventRole: EventRoleInfo,
    highlighted: Boolean
) {
    return Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Event type icon
        eventRole.apply {
            // The combined case must come first, since otherwise the isReferee branch would catch
            // it. So referee only gives Sports, leader only gives Groups, and both or neither give
            // Person.
            val icon = when {
                isReferee && isLeader -> Icons.Default.Person
                isReferee -> Icons.Default.Sports
                isLeader -> Icons.Default.Groups
                else -> Icons.Default.Person
            }
            // contentDescription is null, so accessibility services skip the icon and the text
            // beside it carries the meaning.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = if (highlighted)
                    MaterialTheme.colorScheme.primary
                else
                    MaterialTheme.colorScheme.onSurfaceVariant
            )
        }

        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives the text column all width left after the icon, spacer and badge, which
        // pushes the badge to the trailing edge.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            eventRole.apply {
                Text(
                    text = eventName,
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Medium,
                    color = if (highlighted)
                        MaterialTheme.colorScheme.onSurface
                    else
                        MaterialTheme.colorScheme.onSurfaceVariant
                )
                // Role text comes from getRoleDescription() on the same receiver and ignores
                // highlighted.
                Text(
                    text = getRoleDescription(),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }

        // Dual-role badge if applicable
        if (eventRole.hasDualRole()) {
            // A small rounded chip in the tertiary container colour holding a single-character
            // label.
            Surface(
                shape = RoundedCornerShape(4.dp),
                color = MaterialTheme.colorScheme.tertiaryContainer
            ) {
                Text(
                    text = "双",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onTertiaryContainer,
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
                )
            }
        }
    }
}
