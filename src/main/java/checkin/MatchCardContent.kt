/*
 * Draws one check-in match as a padded column of three full-width rows. The rows are the schedule
 * name with an optional table chip, the two entries around a VS label, and the scheduled date and
 * time opposite a check-in count. A null field either falls back to a fixed label or is dropped.
 * The check-in completion flag alone decides the icon and the colour of the count.
 */
package checkin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.omrg.data.api.CheckinMatchItem

/**
 * 签到中心 - 比赛卡片组件
 */

@Composable
fun MatchCardContent(match: CheckinMatchItem) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(match.scheduleName ?: "比赛", style = MaterialTheme.typography.titleMedium)
            // The table chip appears only when a table number exists, and its empty click handler
            // makes it display-only; without a table, the name sits alone at the start of the row.
            match.tableNumber?.let { tableNum ->
                AssistChip(
                    onClick = {},
                    label = { Text("$tableNum 号球台") },
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // SpaceBetween puts the first entry at the left edge, the second at the right and VS
            // between them; a null name shows a placeholder label instead.
            Text(match.entry1Name ?: "选手1", style = MaterialTheme.typography.bodyLarge)
            Text("VS", color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.bodyMedium)
            Text(match.entry2Name ?: "选手2", style = MaterialTheme.typography.bodyLarge)
        }
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Default.Schedule,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.outline,
                )
                Spacer(Modifier.width(4.dp))
                // listOfNotNull drops whichever of date and time is null before joining with a
                // space, so a time alone is shown without a stray space.
                Text(
                    listOfNotNull(match.scheduledDate, match.scheduledTime).joinToString(" "),
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // A complete check-in shows a primary-coloured check circle, otherwise an
                // outline-coloured hourglass; the same flag tints the count text beside it.
                Icon(
                    imageVector = if (match.checkinComplete) Icons.Default.CheckCircle else Icons.Default.HourglassEmpty,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = if (match.checkinComplete) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
                )
                Spacer(Modifier.width(4.dp))
                // Shows checked over total, so 3 of 4 gives "3/4"; the colour follows the
                // completion flag and is not computed from these two numbers.
                Text(
                    "${match.checkedCount}/${match.totalCount}",
                    color = if (match.checkinComplete) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
