/*
 * Unit tests for plain model rules with no Android or network. They cover role counts and
 * descriptions in a user's role context, auto-selection of an event and role, per-tab badge counts
 * and their text, auth error messages, and the time window of an upcoming match. Each test builds
 * values directly and checks the derived result.
 */
package com.example.omrg.data.model

import app.navigation.NavItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Every case here builds its inputs in place. The only shared code is the event helper.
 */
class RoleAndBadgeRulesTest {

    /**
     * Each event is converted from a response with no leader, referee or check-in details, so only
     * the flags and the status shape the result.
     */
    private fun event(id: String, referee: Boolean, leader: Boolean, checkin: Boolean = false, status: String = "ongoing") =
        EventRoleInfoResponse(
            eventId = id, eventName = "赛事$id", sportCode = "football", eventStatus = status,
            isLeader = leader, isReferee = referee, isCheckin = checkin,
            leaderInfo = null, refereeInfo = null, checkinInfo = null
        ).toEventRoleInfo()

    @Test
    fun roleContextCountsRolesOverActiveEvents() {
        val context = UserRoleContext.Success(
            activeEvents = listOf(event("1", referee = true, leader = true), event("2", referee = false, leader = false, checkin = true)),
            endedEvents = listOf(event("3", referee = true, leader = false, status = "Ended"))
        )
        // "Ended" in mixed case still maps to ENDED.
        assertEquals(EventStatus.ENDED, context.endedEvents.single().eventStatus)
        // The referee count is 1, not 2, even though ended event 3 also marks referee. Counts only
        // cover active events.
        assertEquals(1, context.refereeEvents.size)
        assertEquals(1, context.checkinEvents.size)
        assertEquals("1 个赛事裁判，1 个赛事领队，1 个赛事检录员", context.roleSummary.getDescription())
        assertEquals("裁判 / 领队", context.getRoleDescriptionForEvent("1"))
        // Event 3 has a referee flag but gets the no-role description, because it is an ended
        // event.
        assertEquals("无角色", context.getRoleDescriptionForEvent("3"))
    }

    @Test
    fun roleSelectionAutoSelectsOneEventAndAsksOnlyForRefereeAndLeader() {
        val single = UserRoleContext.Success(listOf(event("1", referee = false, leader = true)), emptyList())
        // One active event with one role is picked outright, along with that role, and marked as
        // auto-selected.
        val auto = ActiveRoleSelection.autoSelect(single)
        assertEquals("1", auto.selectedEventId)
        assertEquals(SelectedRoleType.LEADER, auto.selectedRole)
        assertTrue(auto.autoSelected)

        val dual = UserRoleContext.Success(listOf(event("1", referee = true, leader = true)), emptyList())
        // Referee and leader in the same event leave the role open, so a role selector is needed.
        assertNull(ActiveRoleSelection.autoSelect(dual).selectedRole)
        assertTrue(ActiveRoleSelection.autoSelect(dual).needsRoleSelector(dual))

        // leader + check-in is no referee/leader choice, whether or not an event is selected yet
        val leaderCheckin = UserRoleContext.Success(
            listOf(event("1", referee = false, leader = true, checkin = true), event("2", referee = true, leader = false)),
            emptyList()
        )
        // With two active events nothing is auto-selected, so only the event selector is needed.
        val none = ActiveRoleSelection.autoSelect(leaderCheckin)
        assertNull(none.selectedEventId)
        assertTrue(none.needsEventSelector(leaderCheckin))
        assertFalse(none.needsRoleSelector(leaderCheckin))
        // Even with event 1 chosen there is no role choice, because leader plus check-in is not a
        // referee/leader pair.
        assertFalse(none.copy(selectedEventId = "1").needsRoleSelector(leaderCheckin))
    }

    @Test
    fun badgeCountsPerTabAndDisplayText() {
        // With counts 3, 0, 120 and 1 the total is 124. The leader tab, at zero, and home, with no
        // count, are left out of the map.
        val badges = BadgeData(refereeCount = 3, leaderCount = 0, checkinCount = 120, profileCount = 1)
        assertEquals(3, badges.getCountForItem(NavItem.REFEREE))
        assertEquals(0, badges.getCountForItem(NavItem.HOME))
        assertEquals(setOf(NavItem.REFEREE, NavItem.CHECKIN, NavItem.PROFILE), badges.toMap().keys)
        assertEquals(124, badges.getTotalCount())
        // Counts over 99 show as "99+", smaller ones as the number itself, and zero is not shown.
        assertEquals("99+", BadgeDisplayUtils.getBadgeText(120))
        assertEquals("7", BadgeDisplayUtils.getBadgeText(7))
        assertFalse(BadgeDisplayUtils.shouldShow(0))
        // A context still loading yields the same badges as BadgeData.empty().
        assertEquals(BadgeData.empty(), BadgeData.fromUserRoleContext(UserRoleContext.Loading))
    }

    @Test
    fun authErrorCodesGiveMessagesAndSuggestions() {
        // Known codes, whether given as a constant or as a raw string, map to fixed messages. An
        // unknown code or null falls back to the server's message.
        assertEquals("密码错误", AuthErrorCodes.getErrorMessage(AuthErrorCodes.PASSWORD_WRONG, "x"))
        assertEquals("请输入正确的手机号", AuthErrorCodes.getErrorMessage("SMS_001", "x"))
        assertEquals("服务器说的", AuthErrorCodes.getErrorMessage("NEW_999", "服务器说的"))
        assertEquals("服务器说的", AuthErrorCodes.getErrorMessage(null, "服务器说的"))
        // AUTH_002 counts as an account-status error and AUTH_004 does not, while AUTH_003
        // suggests registering.
        assertTrue(AuthErrorCodes.isAccountStatusError("AUTH_002"))
        assertFalse(AuthErrorCodes.isAccountStatusError("AUTH_004"))
        assertTrue(AuthErrorCodes.shouldSuggestRegister("AUTH_003"))
    }

    @Test
    fun upcomingMatchOnlyWithinTwoHoursAndUrgentUnderThirty() {
        // Start times are built as now plus minutes × 60,000 ms, so at(90) starts 5,400,000 ms
        // after now.
        val now = 1_000_000_000L
        fun at(minutes: Long) = UpcomingMatch.create("m", "e", "赛事", "football", "A", "B", null, now + minutes * 60_000, now)
        // A match starting now, or 121 minutes out, gives null. At 90 minutes the countdown reads
        // 90 and is not very urgent, while 29 minutes is very urgent.
        assertNull(at(0))
        assertNull(at(121))
        assertEquals(90, at(90)!!.countdownMinutes)
        assertFalse(at(90)!!.isVeryUrgent)
        assertTrue(at(29)!!.isVeryUrgent)
    }
}
