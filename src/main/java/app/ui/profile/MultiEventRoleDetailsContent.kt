/*
 * Builds a vertically scrollable column for a UserRoleContext.Success: a summary line, then an
 * active section and an ended section, each drawn with EventRoleItemContent. Active rows are
 * highlighted and ended rows are not, so one row component serves both. A section and its header
 * are skipped when its list is empty.
 */
package app.ui.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.omrg.data.model.UserRoleContext

/**
 * Multi-event role details with sections
 */
@Composable
fun MultiEventRoleDetailsContent(
    success: UserRoleContext.Success
) {
    // rememberScrollState keeps the scroll position across recompositions; being a plain Column,
    // every event row is composed at once, not lazily.
    return Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        // Summary at top
        Text(
            text = success.roleSummary.getDescription(),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.primary
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Active events (进行中)
        if (success.activeEvents.isNotEmpty()) {
            Text(
                text = "进行中的赛事",
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(modifier = Modifier.height(8.dp))

            // Each row, including the last, is followed by an 8 dp spacer, so the section ends
            // with trailing space.
            success.activeEvents.forEach { event ->
                EventRoleItemContent(event, highlighted = true)
                Spacer(modifier = Modifier.height(8.dp))
            }
        }

        // Ended events (已结束)
        if (success.endedEvents.isNotEmpty()) {
            // Added to the 8 dp after the last active row, this gives 16 dp between sections. With
            // no active events it follows the 16 dp below the summary, giving 24 dp.
            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = "已结束的赛事",
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(modifier = Modifier.height(8.dp))

            success.endedEvents.forEach { event ->
                EventRoleItemContent(event, highlighted = false)
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
