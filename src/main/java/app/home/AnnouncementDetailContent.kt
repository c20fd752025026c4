/*
 * Shows one announcement's content above a smaller, muted line that prefixes its publish time,
 * formatted by formatPublishTime, with a fixed label. An 8 dp spacer separates the two, and both
 * lines align to the top start.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.example.omrg.data.model.Announcement

@Composable
fun AnnouncementDetailContent(announcement: Announcement) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(announcement.content, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(8.dp))
        // The theme's bodySmall style and onSurfaceVariant colour mark the time line as secondary
        // to the content above it.
        Text("发布时间: ${formatPublishTime(announcement.publishTime)}",
            style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
