/*
 * Draws one event row: a left column with the name and up to two secondary lines, and a chevron at
 * the right. The nullable location, time and status decide which secondary lines appear.
 */
package app.ui.apply

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.example.omrg.data.model.EventForRefereeApply

class EventItemContent(private val event: EventForRefereeApply, private val location: String?, private val time: String?, private val status: String?) {
    @Composable operator fun invoke(scope: ColumnScope) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the column all the width the chevron leaves, so long text wraps
            // instead of pushing the icon out of the row.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(event.name, style = MaterialTheme.typography.titleMedium)
                if (location != null || time != null) {
                    // A missing part becomes empty but the separator stays, e.g. location "Hall A"
                    // with a null time shows "Hall A - ".
                    val info = "${location ?: ""} - ${time ?: ""}"
                    Text(info, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                // Only null hides the status line; an empty string still takes a line.
                if (status != null) {
                    Text(status, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall)
                }
            }
            Icon(Icons.Default.ChevronRight, contentDescription = null)
        }
    }
}
