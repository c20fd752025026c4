/*
 * Renders a table tennis score in two forms: RenderLiveScore draws the game wins for each side in
 * a centered row and, while the current game is still open, adds that game's points in a tinted
 * rounded chip, while formatScore returns only the game wins as text. Both methods accept any
 * SportScore and show a dash placeholder when the value is null or belongs to another sport.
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
 * 乒乓球比分渲染器。
 * 展示局分（如 2:1），当前局未完成时，当前局分用小括号显示（如 2:1 (8:6)）。
 * 当前局已完成或不存在时，仅展示局分（如 3:2）。
 *
 * 示例：
 * - 当前局进行中：2:1 (8:6)
 * - 当前局已完成：3:2
 */
class TableTennisScoreRenderer : ScoreRenderer {

    @Composable
    override fun RenderLiveScore(score: SportScore?, modifier: Modifier) {
        // The as? cast yields null both for a null score and for any other SportScore subtype, so
        // either case falls through to the placeholder branch.
        val s = score as? SportScore.TableTennisScore
        Row(modifier = modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            if (s != null) {
                Text(
                    text = "${s.side1GameWins}",
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                )
                Text(
                    text = ":",
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onSurface,
                )
                Text(
                    text = "${s.side2GameWins}",
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                )

                // 当前局分（括号），当前局未完成时才显示
                val currentGame = s.games.getOrNull(s.currentGame - 1)
                // currentGame is read as a 1-based index, so with currentGame = 3 and three games
                // listed, games[2] is checked; a value of 0 or one past the end of the list makes
                // getOrNull return null and the chip is skipped instead of throwing.
                if (currentGame != null && !currentGame.completed) {
                    Spacer(Modifier.width(8.dp))
                    // The chip shows the in-progress points, so side1Score 8 and side2Score 6
                    // appear as (8:6) next to 2:1.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(MaterialTheme.colorScheme.secondaryContainer)
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Text(
                            text = "(${currentGame.side1Score}:${currentGame.side2Score})",
                            fontSize = 14.sp,
                            color = MaterialTheme.colorScheme.onSecondaryContainer,
                        )
                    }
                }
            } else {
                // The placeholder uses the same 20sp bold style as the score digits but a muted
                // color.
                Text(
                    text = "- : -",
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }

    override fun formatScore(score: SportScore?): String {
        // The text form leaves out the current game's points and uses "-:-" with no spaces, unlike
        // the live placeholder.
        val s = score as? SportScore.TableTennisScore ?: return "-:-"
        return "${s.side1GameWins}:${s.side2GameWins}"
    }
}
