/*
 * Checks that the renderer found for each sport code in ScoreFormatters.formatters draws a live
 * score under Robolectric's Compose and also formats a short summary. Each test builds a
 * SportScore and renders it inside a Column. It then asserts that an expected text node exists and
 * compares the string from formatScore.
 */
package ui.home.renderers

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.example.omrg.data.model.DoudizhuRankingData
import com.example.omrg.data.model.GameScoreData
import com.example.omrg.data.model.PeriodScoreData
import com.example.omrg.data.model.RoundResultData
import com.example.omrg.data.model.SportScore
import com.example.omrg.data.model.SwimmingEntryData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** One renderer per scoring shape, found by sport code as the home cards find them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScoreRenderersTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * getValue throws NoSuchElementException when no renderer is registered for the code, so a
     * missing renderer fails the test instead of giving null.
     */
    private fun renderer(code: String) = ScoreFormatters.formatters.getValue(code)

    @Test
    fun gamesShowWinsAndTheRunningGame() {
        // Only game 1 has its flag set. The expected summary is 1:0, and the running 6:4 game
        // shows up only in the live view.
        val score = SportScore.BadmintonScore(
            listOf(GameScoreData(1, 21, 17, true), GameScoreData(2, 6, 4, false)), 2, 1, 0)
        compose.setContent { Column { renderer("badminton").RenderLiveScore(score, Modifier) } }
        compose.onNodeWithText("(6:4)").assertExists()
        assertEquals("1:0", renderer("badminton").formatScore(score))
    }

    @Test
    fun periodsShowTotalsAndTheQuarter() {
        // The totals 45:43 equal the period sums, 22+15+8 and 18+20+5. Period 3 is the uncompleted
        // one, and it is expected as Q3.
        val score = SportScore.BasketballScore(45, 43,
            listOf(PeriodScoreData(1, 22, 18, completed = true), PeriodScoreData(2, 15, 20, completed = true), PeriodScoreData(3, 8, 5, completed = false)), 3)
        compose.setContent { Column { renderer("basketball").RenderLiveScore(score, Modifier) } }
        compose.onNodeWithText("Q3").assertExists()
        assertEquals("45:43", renderer("basketball").formatScore(score))
    }

    @Test
    fun roundsCountWins() {
        val score = SportScore.TugOfWarScore(listOf(RoundResultData(1, "side1"), RoundResultData(2, "side2"), RoundResultData(3, "side1")), 2, 1)
        assertEquals("2:1", renderer("tug_of_war").formatScore(score))
    }

    @Test
    fun cardRankingsShowTheLeader() {
        // The rank-2 entry is listed first, yet the summary expects 30分 from the rank-1 entry, so
        // list order must not decide the leader.
        val score = SportScore.DoudizhuScore(listOf(DoudizhuRankingData("b", "乙", 20, 2), DoudizhuRankingData("a", "甲", 30, 1)))
        compose.setContent { Column { renderer("doudizhu").RenderLiveScore(score, Modifier) } }
        compose.onNodeWithText("20分").assertExists()
        assertEquals("30分", renderer("doudizhu").formatScore(score))
    }

    @Test
    fun timingsShowTheBestTime() {
        // 65_120 reads as milliseconds: 65.12 s shows as 1'05"12. The rank-1 entry, 62_350, gives
        // the expected best time of 1'02"35.
        val score = SportScore.SwimmingScore(listOf(SwimmingEntryData("b", "乙", 65_120, 2), SwimmingEntryData("a", "甲", 62_350, 1)))
        compose.setContent { Column { renderer("swimming").RenderLiveScore(score, Modifier) } }
        compose.onNodeWithText("1'05\"12").assertExists()
        assertEquals("1'02\"35", renderer("swimming").formatScore(score))
    }
}
