/*
 * Draws a badminton match score as a centred row: each side's games won in bold primary colour
 * around a colon, then a small shaded badge with the point score of the game in progress. A null
 * or non-badminton score falls back to a dash placeholder, both in the composable and in the
 * plain-text formatScore, which gives only the games-won pair.
 */
package ui.home.renderers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
 * BadmintonScoreRenderer - Renders badminton games-won count + current game score.
 */
class BadmintonScoreRenderer : ScoreRenderer {

    @Composable
    override fun RenderLiveScore(score: SportScore?, modifier: Modifier) {
        // A safe cast, so a null score or a score of any other sport becomes null and takes the
        // placeholder branch below instead of throwing.
        val badmintonScore = score as? SportScore.BadmintonScore

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The colon and both games-won numbers share the 20sp bold style so they read as one
            // figure, with only the colon in the neutral onSurface colour.
            if (badmintonScore != null) {
                // Show games won count
                Text(
                    text = "${badmintonScore.side1GameWins}",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = ":",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "${badmintonScore.side2GameWins}",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )

                // Show current game score inline while that game is still running
                val currentGame = badmintonScore.games.getOrNull(badmintonScore.currentGame - 1)
                // currentGame is 1-based, so game 2 reads games[1]; getOrNull returns null when
                // currentGame is 0 or past the end of the list, which hides the badge rather than
                // crashing. The badge also disappears once that game is marked completed, so
                // between games only the games-won count shows.
                if (currentGame != null && !currentGame.completed) {
                    // Keeps the badge from touching the second games-won number; it is added only
                    // together with the badge.
                    Spacer(Modifier.width(8.dp))
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(MaterialTheme.colorScheme.secondaryContainer)
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = "(${currentGame.side1Score}:${currentGame.side2Score})",
                            color = MaterialTheme.colorScheme.onSecondaryContainer,
                            fontSize = 14.sp
                        )
                    }
                }
            } else {
                // Shown when there is no badminton score; it uses the same 20sp bold style as the
                // digits.
                Text(
                    text = "- : -",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    override fun formatScore(score: SportScore?): String {
        // Returns "-:-" without spaces for null or non-badminton input. The current game's points
        // are never included, so 1 game to 0 gives "1:0".
        val bs = score as? SportScore.BadmintonScore ?: return "-:-"
        return "${bs.side1GameWins}:${bs.side2GameWins}"
    }
}
