/*
 * Tests the check-in centre against a BackendStub logged in as a check-in user. The first group
 * uses CheckinViewModel alone: its list state, match detail, check-in result, and the list and
 * detail reloads a check-in triggers. The second group shows CheckinScreen in a compose test rule
 * and drives it by visible text. Every wait runs the main looper through awaitMain, where view
 * model coroutines resume, until the expected state or text appears.
 */
package checkin

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.auth.CheckinRepository
import com.example.omrg.data.api.CheckinApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStub
import stubs.login
import stubs.retrofit
import stubs.awaitMain

/** The check-in centre through CheckinViewModel and CheckinRepository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckinViewModelTest {
    /**
     * The rule is created for every test but only composes when a test calls setContent.
     */
    @get:Rule
    val compose = createComposeRule()

    private val stub = BackendStub.start(0)
    private val api = stub.retrofit(stub.login("13800138003", "checkin123")).create(CheckinApi::class.java)

    @After
    fun stop() = stub.stop()

    @Test
    fun listDetailAndCheckInReloadWithTheNewStatus() {
        // The view model starts loading its list when it is created. No test calls a load method
        // before waiting for Success.
        val vm = CheckinViewModel(CheckinRepository(api))
        awaitMain("list") { vm.listState.value == CheckinListState.Success }
        val match = vm.matches.value.single { it.matchId == "201" }
        // Match 201 starts with no one checked in and a non-empty roster, while match 101 already
        // has six.
        assertEquals(0, match.checkedCount)
        assertTrue(match.totalCount > 0)
        assertEquals(6, vm.matches.value.single { it.matchId == "101" }.checkedCount)

        vm.loadMatchDetail("201")
        awaitMain("detail") { vm.detailState.value == MatchDetailState.Success }
        // The records should cover both sides, labelled "1" and "2", with everyone still pending
        // before any check-in.
        val records = vm._currentDetail.value!!.records
        assertEquals(setOf("1", "2"), records.map { it.side }.toSet())
        assertTrue(records.all { it.checkinStatus == "pending" })
        val athlete = records.first()

        // A successful check-in is expected to reload both the detail and the list, so the
        // athlete's status and match 201's count each change from 0 to 1 without any call from the
        // test.
        vm.checkInAthlete("201", athlete.athleteId!!, "checked")
        awaitMain("check-in") { vm.result.value is CheckinOperationState.Success }
        assertEquals("检录成功", (vm.result.value as CheckinOperationState.Success).message)
        awaitMain("detail reload") {
            vm._currentDetail.value?.records?.single { it.athleteId == athlete.athleteId }?.checkinStatus == "checked"
        }
        awaitMain("list reload") { vm.matches.value.singleOrNull { it.matchId == "201" }?.checkedCount == 1 }
        // The server records who checked the athlete in, and the detail shows that name after the
        // reload.
        assertEquals("王检录", vm._currentDetail.value!!.records.single { it.athleteId == athlete.athleteId }.checkinByName)
    }

    @Test
    fun tableFilterListsOnlyThatTable() {
        val vm = CheckinViewModel(CheckinRepository(api))
        awaitMain("list") { vm.listState.value == CheckinListState.Success }
        // Setting the filter alone does not reload. refresh() fetches with it, and the wait
        // requires every match to be on table 3, so the earlier unfiltered list can't satisfy it.
        vm.tableFilter.value = 3
        vm.refresh()
        awaitMain("filtered list") { vm.listState.value == CheckinListState.Success && vm.matches.value.all { it.tableNumber == 3 } }
        // Table 3 has exactly matches 201 and 202, in that order.
        assertEquals(listOf("201", "202"), vm.matches.value.map { it.matchId })
    }

    /**
     * The server refuses any status change for match 103, and its message is passed through
     * unchanged as the Error result.
     */
    @Test
    fun refusedCheckInShowsTheServerMessage() {
        val vm = CheckinViewModel(CheckinRepository(api))
        vm.loadMatchDetail("103")
        awaitMain("detail") { vm.detailState.value == MatchDetailState.Success }
        vm.checkInAthlete("103", vm._currentDetail.value!!.records.first().athleteId!!, "forfeit")
        awaitMain("refusal") { vm.result.value is CheckinOperationState.Error }
        assertEquals("比赛已结束，不能再检录", (vm.result.value as CheckinOperationState.Error).message)
    }

    /** Waits (running the main looper, where viewModelScope resumes) until [text] is on screen. */
    private fun waitForText(text: String, substring: Boolean = false) = awaitMain(text) {
        // Waiting for idle inside the loop lets recomposition catch up with state changed on the
        // main looper before the nodes are read.
        compose.waitForIdle()
        compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun screenOpensAMatchAndChecksAnAthleteIn() {
        val vm = CheckinViewModel(CheckinRepository(api))
        // the first (unfiltered) load lands before the filter is set, so it can't overwrite the filtered list
        awaitMain("list") { vm.listState.value == CheckinListState.Success }
        vm.tableFilter.value = 3
        compose.setContent { CheckinScreen(onBack = {}, viewModel = vm) }
        vm.refresh()
        awaitMain("filtered list") { vm.listState.value == CheckinListState.Success && vm.matches.value.all { it.tableNumber == 3 } }
        // The card is found by its check-in count text, which begins at 0 of 10. A substring match
        // is needed because the count is part of a longer text.
        waitForText("0/10", substring = true)
        compose.onAllNodesWithText("3 号球台").onFirst().assertExists()
        // Tapping the card opens the match detail, and the first check-in button there marks the
        // first athlete.
        compose.onAllNodesWithText("0/10", substring = true).onFirst().performClick()
        waitForText("检录")
        compose.onAllNodesWithText("检录").onFirst().performClick()
        waitForText("检录成功")
        waitForText("撤销")
        // After a check-in the row offers a second action. Tapping it should bring up the waiting
        // status text.
        compose.onNodeWithText("撤销").performClick()
        waitForText("已标记等待")
    }

    @Test
    fun filterBadgeShowsWhileAFilterIsSet() {
        val vm = CheckinViewModel(CheckinRepository(api))
        // The screen is composed before the first load, so the badge check starts from an
        // unfiltered state.
        compose.setContent { CheckinScreen(onBack = {}, viewModel = vm) }
        awaitMain("list") { vm.listState.value == CheckinListState.Success }
        compose.onNodeWithText("筛选条件").assertDoesNotExist()
        // The badge follows the filter value alone, with no refresh, and it goes away again once
        // the filter is back to null.
        vm.dateFilter.value = "2024-05-01"
        waitForText("筛选条件")
        vm.dateFilter.value = null
        awaitMain("badge gone") {
            compose.waitForIdle()
            compose.onAllNodesWithText("筛选条件").fetchSemanticsNodes().isEmpty()
        }
    }
}
