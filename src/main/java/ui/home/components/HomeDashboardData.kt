/*
 * Data holders the home screen renders: the countdown match, reminders, and per-role statistics.
 */
package ui.home.components

import java.time.LocalDateTime

/** The first upcoming match, counted down on the home screen. */
data class CountdownMatchData(
    @JvmField val matchId: String,
    val eventName: String,
    val sportCode: String,
    val side1Name: String,
    val side2Name: String,
    val startTime: LocalDateTime,
    val courtName: String?,
) {
    /**
     * Read-only alias of startTime, recomputed on every access.
     */
    val scheduledTime: LocalDateTime get() = startTime
}

/** Styles go by ordinal (see SmartReminderComponents). */
enum class ReminderType { LINEUP_PENDING, MATCH_STARTING, SCORING_PENDING }

/**
 * A home reminder card; actionText and countdownText default to null when not given.
 */
data class SmartReminder(
    val id: String,
    val type: ReminderType,
    val title: String,
    val content: String,
    val actionText: String? = null,
    val countdownText: String? = null,
    val priority: Int,
) {
    /**
     * Alias of priority, so both names always read the same value.
     */
    val level: Int get() = priority
}

data class LeaderStats(
    val teamCount: Int,
    val activeTeams: Int,
    val winRate: Float,
    val pendingRegistrations: Int = 0,
    val pendingLineups: Int,
)

class CheckinStats

/**
 * PersonalStatsDashboard skips any null section.
 */
data class PersonalStats(
    val refereeStats: RefereeStats?,
    val leaderStats: LeaderStats?,
    val checkinStats: CheckinStats?,
)
