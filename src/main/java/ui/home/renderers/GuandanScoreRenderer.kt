/*
 * Shows a SportScore.GuandanScore as each side's level turned into a card rank, both as a Compose
 * row of two tinted badges and as a plain "a:b" string. A null score, or a score of another sport,
 * falls back to a dash placeholder. RenderLiveScore and formatScore both send levels through
 * formatLevel, which reads cardRanks, so the live view and the text summary always agree.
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

class GuandanScoreRenderer : ScoreRenderer {

    /**
     * Index i holds the rank for level i+1, so level 1 maps to "2" and level 13 maps to "A".
     * formatLevel relies on this order and on the list having exactly 13 entries.
     */
    val cardRanks = listOf("2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A")

    @Composable
    override fun RenderLiveScore(score: SportScore?, modifier: Modifier) {
        // The safe cast yields null for a null score or another sport's score, which sends
        // rendering to the "- vs -" branch.
        val s1 = score as? SportScore.GuandanScore
        Row(modifier = modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            if (s1 != null) {
                // 圆角背景
                Box(modifier = Modifier.clip(RoundedCornerShape(4.dp)).background(MaterialTheme.colorScheme.primaryContainer).padding(horizontal = 8.dp, vertical = 4.dp), contentAlignment = Alignment.TopStart) {
                    Text(text = formatLevel(s1.side1Level), fontSize = 18.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onPrimaryContainer)
                }
                Spacer(Modifier.width(8.dp))
                Text(text = "vs", fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Spacer(Modifier.width(8.dp))
                // 圆角背景
                Box(modifier = Modifier.clip(RoundedCornerShape(4.dp)).background(MaterialTheme.colorScheme.secondaryContainer).padding(horizontal = 8.dp, vertical = 4.dp), contentAlignment = Alignment.TopStart) {
                    Text(text = formatLevel(s1.side2Level), fontSize = 18.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSecondaryContainer)
                }
            } else {
                Text(text = "- vs -", fontSize = 18.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }

    /**
     * Returns "-" for null or non-Guandan input. For example, levels 9 and 13 give "10:A".
     */
    override fun formatScore(score: SportScore?): String {
        val s1 = score as? SportScore.GuandanScore ?: return "-"
        return "${formatLevel(s1.side1Level)}:${formatLevel(s1.side2Level)}"
    }

    fun formatLevel(level: Int): String {
        // Levels outside 1..13 (zero, negative, 14 or more) print as the raw number instead of
        // indexing out of bounds. For example, 14 gives "14".
        return if (level in 1..13) cardRanks[level - 1] else level.toString()
    }
}
