/*
 * Draws one row of the leader event list: the event name, a "需要密码" hint only for events that
 * require a password, and a trailing chevron. The row has no click handler of its own, so the
 * caller must make it clickable.
 */
package app.ui.apply

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import com.example.omrg.data.model.EventForLeaderApply

/**
 * 队长报名 - 赛事列表项
 */
@Composable
fun LeaderEventItemContent(event: EventForLeaderApply) {
    // SpaceBetween keeps the chevron pinned to the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column the remaining width, so a long event name wraps instead
        // of pushing the chevron off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = event.name,
                style = MaterialTheme.typography.titleMedium
            )
            if (event.requirePassword) {
                Text(
                    text = "需要密码",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }
        // The chevron is decorative, so accessibility services skip it.
        Icon(Icons.Default.ChevronRight, contentDescription = null)
    }
}
