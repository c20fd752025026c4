/*
 * Draws the announcements card as a ColumnContent: a header row with a title and an icon, then
 * exactly one body picked from the loading, error, empty or list state. All state arrives through
 * the constructor. User actions leave only through the onRetry and onAnnouncementClick callbacks,
 * and the class keeps no state of its own.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Every field is a read-only val, so an instance is a snapshot. The caller has to build a new one
 * whenever loading, errorMessage or announcements change.
 */
internal class AnnouncementSectionContent(
    private val loading: Boolean,
    private val errorMessage: String?,
    private val announcements: List<com.example.omrg.data.model.Announcement>,
    private val onRetry: () -> Unit,
    private val onAnnouncementClick: (com.example.omrg.data.model.Announcement) -> Unit,
) : ColumnContent {

    @Composable
    override fun invoke(scope: ColumnScope) = scope.run {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("公告", style = MaterialTheme.typography.titleMedium)
                Icon(Icons.Default.Campaign, null, tint = MaterialTheme.colorScheme.primary)
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The branch order sets the priority: loading beats an error, and an error beats the
            // list. For example, loading=true with errorMessage set shows only the loading box,
            // and the list appears only when loading is false and errorMessage is null.
            when {
                // The loading state gets a fixed 60.dp full-width area with its text centred in
                // it.
                loading -> Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "加载中...",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                errorMessage != null -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            errorMessage,
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall
                        )
                        // Retry only calls onRetry. Clearing errorMessage or setting loading is
                        // left to whoever rebuilds this content.
                        TextButton(onClick = onRetry) { Text("重试") }
                    }
                }

                announcements.isEmpty() -> Text(
                    "暂无公告",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )

                else -> announcements.forEach { item ->
                    AnnouncementItem(item) { onAnnouncementClick(item) }
                }
            }
        }
    }
}
