/*
 * Turns a SportScore into a compact Doudizhu display in two forms: a composable row of up to three
 * ranked entries, each an icon tinted by rank above its point total, and a one-line string holding
 * the points of the best-ranked entry. Both members of the ScoreRenderer contract accept any
 * SportScore and safe-cast it to DoudizhuScore. When the cast fails or there is nothing to show,
 * they fall back to placeholder text, so callers can pass a score of any sport without checking
 * its type first.
 */
package ui.home.renderers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.omrg.data.model.SportScore

/**
 * Renderer for Doudizhu scores.
 * Shows player rankings with trophy icons for top 3.
 */
class DoudizhuScoreRenderer : ScoreRenderer {

    @Composable
    override fun RenderLiveScore(score: SportScore?, modifier: Modifier) {
        // A null score and any other sport's score both become null here, so a mismatched score
        // shows the in-progress placeholder instead of throwing.
        val doudizhuScore = score as? SportScore.DoudizhuScore
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            when {
                // Empty rankings are handled like a missing score, so the row never renders blank.
                doudizhuScore != null && doudizhuScore.rankings.isNotEmpty() -> {
                    // Show top 3 rankings
                    val topRankings = doudizhuScore.rankings
                        .sortedBy { it.rank }
                        .take(3)
                    // Sorting by rank first makes the entries read left to right from the best
                    // rank: ranks 4, 1, 3, 2 are shown as 1, 2, 3. Because sortedBy is stable,
                    // tied ranks keep their list order.
                    topRankings.forEachIndexed { index, ranking ->
                        if (index > 0) {
                            // The gap goes only between entries, never before the first one.
                            Spacer(modifier = Modifier.width(12.dp))
                        }
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The tint follows the rank value, not the list position. Two players
                            // tied at rank 1 both get the first-place tint, and a rank above 3
                            // that still lands in the first three falls back to the theme's
                            // variant colour.
                            val (icon, tint) = when (ranking.rank) {
                                1 -> Icons.Default.EmojiEvents to Color(0xFFFFD700)
                                2 -> Icons.Default.EmojiEvents to Color(0xFFC0C0C0)
                                3 -> Icons.Default.EmojiEvents to Color(0xFFCD7F32)
                                else -> Icons.Default.EmojiEvents to MaterialTheme.colorScheme.onSurfaceVariant
                            }
                            Icon(
                                imageVector = icon,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = tint
                            )
                            Text(
                                text = "${ranking.points}分",
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                color = MaterialTheme.colorScheme.onSurface
                            )
                        }
                    }
                }
                else -> {
                    Text(
                        text = "进行中",
                        fontSize = 18.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }
    }

    override fun formatScore(score: SportScore?): String {
        // A null or non-Doudizhu score yields the dash placeholder.
        val doudizhuScore = score as? SportScore.DoudizhuScore ?: return "-"
        // Only the entry with the lowest rank number is reported: entries ranked 2 with 80 points
        // and 1 with 120 points give "120分". An empty list gives "-".
        return doudizhuScore.rankings
            .minByOrNull { it.rank }
            ?.let { "${it.points}分" }
            ?: "-"
    }
}
