/*
 * Shows a SportScore.SwimmingScore as up to three finishing times, each under a trophy icon tinted
 * by medal colour, and also as a one-line text summary of the best-ranked time. Both paths format
 * milliseconds through formatTime, which shows "-" for times of zero or less. A null score,
 * another sport's score or an empty entries list shows the placeholder text instead of icons.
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.omrg.data.model.SportScore

class SwimmingScoreRenderer : ScoreRenderer {

    @Composable
    override fun RenderLiveScore(score: SportScore?, modifier: Modifier) {
        val s1 = score as? SportScore.SwimmingScore
        Row(modifier = modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            if (s1 != null && s1.entries.isNotEmpty()) {
                // 排序并取前 3 个用于展示奖章
                val sorted = s1.entries.sortedBy { it.rank }.take(3)
                sorted.forEachIndexed { idx, entry ->
                    if (idx > 0) Spacer(Modifier.width(8.dp))
                    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                        // Any rank other than 1–3 falls back to the theme's onSurfaceVariant
                        // colour, so non-podium entries still get a visible icon.
                        val medalColor = when (entry.rank) {
                            1 -> Color(0xFFFFD700) // gold
                            2 -> Color(0xFFC0C0C0) // silver
                            3 -> Color(0xFFCD7F32) // bronze
                            else -> MaterialTheme.colorScheme.onSurfaceVariant
                        }
                        Icon(Icons.Default.EmojiEvents, contentDescription = null, modifier = Modifier.size(16.dp), tint = medalColor)
                        Text(formatTime(entry.timeMs), fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurface)
                    }
                }
            } else {
                Text(text = "进行中", fontSize = 18.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }

    override fun formatScore(score: SportScore?): String {
        val s1 = score as? SportScore.SwimmingScore ?: return "-"
        // The lowest rank number counts as best. minByOrNull returns null on an empty list, and
        // the elvis below turns that into "-".
        val best = s1.entries.minByOrNull { it.rank }
        return best?.let { formatTime(it.timeMs) } ?: "-"
    }

    fun formatTime(ms: Long): String {
        // Times of zero or less are treated as having no result and show as a dash.
        if (ms <= 0) return "-"
        val totalSeconds = ms / 1000
        val m = totalSeconds / 60
        val s = totalSeconds % 60
        // Hundredths come from the leftover milliseconds, truncated. For example, 1234567 ms gives
        // 20 min, 34 s and 56 hundredths, shown as 20'34"56. Under a minute the minute part is
        // dropped, so 59990 ms shows as 59"99.
        val cent = (ms % 1000) / 10
        return if (m > 0) "$m'${s.toString().padStart(2, '0')}\"${cent.toString().padStart(2, '0')}" else "$s\"${cent.toString().padStart(2, '0')}"
    }
}
