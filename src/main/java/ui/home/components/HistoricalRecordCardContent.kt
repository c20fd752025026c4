/*
 * Draws one history entry as a horizontal row with three parts: a role icon, a middle column with
 * the event name, date range and a label badge, and a right column of statistics. The record and
 * label are fixed at construction. Invoking the instance inside a composition normalizes both
 * event dates and lays everything out with Material 3 theme colors and typography.
 */
package ui.home.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Sports
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.example.omrg.data.model.HistoricalRecord
import com.example.omrg.data.model.HistoricalRole
import com.example.omrg.data.model.HistoricalStatistics
import data.sync.DateNormalizer

/**
 * Calling an instance like a composable renders the card body. The outer Row's 12dp padding is the
 * only spacing this class adds around its content.
 */
class HistoricalRecordCardContent(
    private val record: HistoricalRecord,
    private val label: String,
) {
    @Composable
    operator fun invoke() {
        // Both dates pass through DateNormalizer, and a null result prints as empty text in the
        // range below, so two null dates show just " - ".
        val startDate = DateNormalizer.normalizeDate(record.eventStartDate)
        val endDate = DateNormalizer.normalizeDate(record.eventEndDate)
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon follows the role: LEADER and BOTH share the Groups icon, while REFEREE gets
            // Sports. A null contentDescription marks it as decorative for accessibility services.
            Icon(
                imageVector = when (record.role) {
                    HistoricalRole.LEADER -> Icons.Filled.Groups
                    HistoricalRole.REFEREE -> Icons.Filled.Sports
                    HistoricalRole.BOTH -> Icons.Filled.Groups
                },
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives this column all the width left after the icon, spacer and
            // statistics column. A long event name is therefore cut to one ellipsized line instead
            // of pushing the statistics off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = record.eventName,
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "${startDate ?: ""} - ${endDate ?: ""}",
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Surface(
                        shape = RoundedCornerShape(4.dp),
                        color = MaterialTheme.colorScheme.primaryContainer,
                    ) {
                        TodoTitleTextContent(label).invoke(currentComposer, 0)
                    }
                }
            }
            Column(horizontalAlignment = Alignment.End) {
                // The content here is chosen by the statistics subtype rather than by role, so it
                // follows whatever statistics the record carries, independent of the icon choice
                // above.
                when (val stats = record.statistics) {
                    is HistoricalStatistics.LeaderStats -> {
                        // Leader stats read wins then losses, for example wins 5 and losses 2 show
                        // 5胜2负, with the team name in smaller muted text beneath.
                        Text(
                            text = "${stats.wins}胜${stats.losses}负",
                            style = MaterialTheme.typography.labelMedium,
                            fontWeight = FontWeight.Medium,
                        )
                        Text(
                            text = stats.teamName,
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                    is HistoricalStatistics.RefereeStats -> {
                        // Referee stats show only the completed match count, for example 7 gives
                        // 执裁7场.
                        Text(
                            text = "执裁${stats.completedMatches}场",
                            style = MaterialTheme.typography.labelMedium,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                    is HistoricalStatistics.BothStats -> {
                        // The combined case puts the leader record in the emphasised line and the
                        // referee count in the smaller line below it, and shows no team name.
                        Text(
                            text = "${stats.leaderStats.wins}胜${stats.leaderStats.losses}负",
                            style = MaterialTheme.typography.labelMedium,
                            fontWeight = FontWeight.Medium,
                        )
                        Text(
                            text = "执裁${stats.refereeStats.completedMatches}场",
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
            }
        }
    }
}
