/*
 * Maps sport codes to renderers that draw a SportScore live in Compose or format it as text.
 */
package ui.home.renderers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.example.omrg.data.model.SportScore

/** One sport's score: drawn live, or as plain text. */
interface ScoreRenderer {
    @Composable
    fun RenderLiveScore(score: SportScore?, modifier: Modifier)

    fun formatScore(score: SportScore?): String

    /**
     * Returns formatScore's text unchanged, so overriding formatScore changes render too.
     */
    fun render(score: SportScore?): String = formatScore(score)
}

/** The renderers by sport code. */
object ScoreFormatters {
    /**
     * Any other code looks up to null; each renderer is created once and shared.
     */
    val formatters: Map<String, ScoreRenderer> = mapOf(
        "badminton" to BadmintonScoreRenderer(),
        "basketball" to BasketballScoreRenderer(),
        "doudizhu" to DoudizhuScoreRenderer(),
        "football" to FootballScoreRenderer(),
        "guandan" to GuandanScoreRenderer(),
        "swimming" to SwimmingScoreRenderer(),
        "table_tennis" to TableTennisScoreRenderer(),
        "tug_of_war" to TugOfWarScoreRenderer(),
    )
}
