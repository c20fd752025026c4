package ui.home.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import app.home.ColumnContent
import app.sport.SportType
import com.example.omrg.data.model.RefereeTodo
import ui.home.renderers.ScoreFormatters

internal class RefereeTodoItemContent(
    private val todo: RefereeTodo,
    private val headerText: String,
) : ColumnContent {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Surface(shape = RoundedCornerShape(4.dp), color = MaterialTheme.colorScheme.primaryContainer) {
                // The header content is built from headerText and invoked in place with the
                // current composer, so its text is drawn inside the primaryContainer-colored
                // rounded chip.
                RefereeTodoTextContent(headerText).invoke(currentComposer, 0)
            }
            Spacer(Modifier.width(10.dp))
            // With weight(1f), the name column takes whatever width the header chip and the
            // right-hand score or chip leave over. Names longer than that are cut to one line with
            // an ellipsis.
            Column(Modifier.weight(1f)) {
                Text(
                    text = "${todo.side1Name} vs ${todo.side2Name}",
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The court line appears only when courtName is non-null, so rows without a court
                // are one line shorter.
                todo.courtName?.let { court ->
                    Text(
                        text = court,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            // The lookup runs by name, but the formatter map is keyed by the type's code. If
            // either step finds nothing, renderer is null.
            val sportType = SportType.lookupByName(todo.sportCode)
            val renderer = sportType?.let { ScoreFormatters.formatters[it.code] }

            // Both checks must pass. A known sport with no score yet, or a score for an
            // unrecognised sport, still shows the status chip.
            if (renderer != null && todo.currentScore != null) {
                Text(
                    text = renderer.render(todo.currentScore),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
            } else {
                // "ongoing" and "in_progress" map to the same label and color. Any other status,
                // including unrecognised ones, falls to the surfaceVariant default chip.
                val (statusText, chipBg) = when (todo.status) {
                    "pending_score" -> "待记分" to MaterialTheme.colorScheme.errorContainer
                    "ongoing", "in_progress" -> "进行中" to MaterialTheme.colorScheme.tertiaryContainer
                    else -> "待开始" to MaterialTheme.colorScheme.surfaceVariant
                }
                Surface(shape = RoundedCornerShape(4.dp), color = chipBg) {
                    TodoTitleTextContent(statusText).invoke(currentComposer, 0)
                }
            }
        }
    }
}
