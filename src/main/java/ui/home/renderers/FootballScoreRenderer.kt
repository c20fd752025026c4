/*
 * Presents a football score in two forms: a composable row with the two side totals separated by a
 * colon, and a plain "side1:side2" string for compact text use. The row appends a small rounded
 * half-time badge when a half-time score exists. Each method safe-casts the incoming SportScore to
 * FootballScore, so a null score or one from another sport falls back to dash placeholders instead
 * of failing. The two placeholders are spaced differently: the row shows "- : -" while the string
 * is "-:-".
 */
package ui.home.renderers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.omrg.data.model.SportScore

/**
 * Renderer for football (soccer) scores.
 * Shows the full-time score, plus a half-time badge when available.
 */
class FootballScoreRenderer : ScoreRenderer {

    @Composable
    override fun RenderLiveScore(score: SportScore?, modifier: Modifier) {
        // Safe cast: anything that is not a FootballScore, including null, takes the placeholder
        // branch below.
        val footballScore = score as? SportScore.FootballScore
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (footballScore != null) {
                Text(
                    text = "${footballScore.side1Total}",
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary
                )
                // The colon is a separate Text so it can use the onSurface colour while both
                // totals use primary.
                Text(
                    text = ":",
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    text = "${footballScore.side2Total}",
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary
                )
                // Held in a local val so the null check smart-casts it inside the if. The badge is
                // skipped entirely when no half-time score is recorded.
                val halfTimeScore = footballScore.halfTimeScore
                if (halfTimeScore != null) {
                    Spacer(modifier = Modifier.width(8.dp))
                    // Clip comes before background so the fill follows the rounded corners.
                    // Padding after background keeps the text inset inside the filled area.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(MaterialTheme.colorScheme.tertiaryContainer)
                            .padding(horizontal = 6.dp, vertical = 2.dp)
                    ) {
                        // The badge reads the home and away fields, while the main totals use
                        // side1Total and side2Total. For example, home 1 and away 0 render as "HT
                        // 1:0".
                        Text(
                            text = "HT ${halfTimeScore.home}:${halfTimeScore.away}",
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.onTertiaryContainer
                        )
                    }
                }
            } else {
                Text(
                    text = "- : -",
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }

    override fun formatScore(score: SportScore?): String {
        val footballScore = score as? SportScore.FootballScore ?: return "-:-"
        // Only the full-time totals are included, never the half-time score: totals 2 and 1 give
        // "2:1" whether or not a badge would be shown.
        return "${footballScore.side1Total}:${footballScore.side2Total}"
    }
}
