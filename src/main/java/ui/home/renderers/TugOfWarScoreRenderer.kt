/*
 * Renders a tug of war score: RenderLiveScore shows each side's total round wins in a centered row
 * followed by one colored dot per recorded round, and formatScore returns only the win totals as
 * text. Each method casts the incoming SportScore and falls back to dashes for null or another
 * sport's score. The dots follow the order of the rounds list, while the totals come straight from
 * side1Wins and side2Wins rather than from counting rounds, so the two are not checked against
 * each other here.
 */
package ui.home.renderers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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
 * 拔河比赛比分渲染器。
 * 展示总胜局比分，每局胜负用小色点指示（绿=side1 赢，红=side2 赢）。
 *
 * 示例：
 * - 仅总比分：3:2
 * - 比分 + 小圆点线：3:2 ⦿⦿⦿⦾⦾
 */
class TugOfWarScoreRenderer : ScoreRenderer {

    @Composable
    override fun RenderLiveScore(score: SportScore?, modifier: Modifier) {
        // The as? cast yields null for a null score or any other SportScore subtype, sending both
        // to the placeholder branch.
        val s = score as? SportScore.TugOfWarScore
        Row(modifier = modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            if (s != null) {
                Text(
                    text = "${s.side1Wins}",
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                )
                Text(
                    text = ":",
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onSurface,
                )
                Text(
                    text = "${s.side2Wins}",
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                )
                // With no rounds recorded, both the spacer and the dot row are skipped, so the
                // totals sit alone in the center.
                if (s.rounds.isNotEmpty()) {
                    Spacer(Modifier.width(8.dp))
                    // 每局胜负小色点（绿=side1，红=side2）
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Top) {
                        for (round in s.rounds) {
                            // The winner is matched as an exact string, and any value other than
                            // "side1" or "side2" gets the theme's outlineVariant color.
                            val color = when (round.winner) {
                                "side1" -> androidx.compose.ui.graphics.Color(0xFF4CAF50)
                                "side2" -> androidx.compose.ui.graphics.Color(0xFFF44336)
                                else -> MaterialTheme.colorScheme.outlineVariant
                            }
                            // Each round becomes a 10dp circle, so rounds won by side1, side1 and
                            // side2 show two green dots and then one red.
                            Box(
                                modifier = Modifier
                                    .size(10.dp)
                                    .clip(CircleShape)
                                    .background(color),
                            )
                        }
                    }
                }
            } else {
                Text(
                    text = "- : -",
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }

    override fun formatScore(score: SportScore?): String {
        // The text form leaves out the per-round dots.
        val s = score as? SportScore.TugOfWarScore ?: return "-:-"
        return "${s.side1Wins}:${s.side2Wins}"
    }
}
