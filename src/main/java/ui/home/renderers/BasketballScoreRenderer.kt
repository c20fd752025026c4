/*
 * Draws a basketball score as a centred row of the two side totals in 22sp bold around a colon,
 * followed by a tertiary-coloured badge naming the current period, such as Q3 or OT2. The period
 * label comes from currentPeriod together with the matching entry in periods. A null or
 * non-basketball score shows only a dash placeholder, and formatScore gives the same totals as
 * plain text without the period.
 */
package ui.home.renderers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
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
 * BasketballScoreRenderer - Renders basketball total score + current period label.
 */
class BasketballScoreRenderer : ScoreRenderer {

    @Composable
    override fun RenderLiveScore(score: SportScore?, modifier: Modifier) {
        // A safe cast, so null or a score of another sport yields null and the placeholder branch
        // instead of an exception.
        val bbScore = score as? SportScore.BasketballScore

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (bbScore != null) {
                // Total score
                Text(
                    text = "${bbScore.side1Total}",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = ":",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "${bbScore.side2Total}",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )

                // The period badge is drawn whenever a basketball score exists, so this gap is
                // always present in that branch.
                Spacer(Modifier.width(8.dp))

                // Quarter indicator
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(MaterialTheme.colorScheme.tertiaryContainer)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // currentPeriod is 1-based; getOrNull yields null for 0 or an index past the
                    // end of periods instead of throwing.
                    val period = bbScore.periods.getOrNull(bbScore.currentPeriod - 1)
                    val label = when {
                        // With no matching period entry the label defaults to Q1, whatever value
                        // currentPeriod holds.
                        period == null -> "Q1"
                        period.periodType == "overtime" -> {
                            // Overtime is numbered by the periods after the fourth: currentPeriod
                            // 5 gives otNum 1 and the label "OT", and currentPeriod 6 gives "OT2".
                            // Any otNum of 1 or less, including zero or negative values, shows
                            // plain "OT".
                            val otNum = bbScore.currentPeriod - 4
                            if (otNum > 1) "OT${otNum}" else "OT"
                        }
                        else -> "Q${bbScore.currentPeriod}"
                    }
                    Text(
                        text = label,
                        color = MaterialTheme.colorScheme.onTertiaryContainer,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            } else {
                // Placeholder in the same 22sp bold style as the totals, with no period badge.
                Text(
                    text = "- : -",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    override fun formatScore(score: SportScore?): String {
        // Null or another sport's score gives "-:-"; otherwise only the totals are joined, so 88
        // to 90 gives "88:90".
        val bs = score as? SportScore.BasketballScore ?: return "-:-"
        return "${bs.side1Total}:${bs.side2Total}"
    }
}
