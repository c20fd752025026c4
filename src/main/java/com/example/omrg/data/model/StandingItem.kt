/*
 * Holds one entry's row in a schedule's standings: its ranking plus win, loss, draw and point
 * counts, which default to zero.
 */
package com.example.omrg.data.model

/**
 * The game, point and goal totals and the goal difference stay null unless supplied.
 */
data class StandingItem(
    val scheduleName: String,
    val category: String? = null,
    val scheduleFormat: String? = null,
    val sportCode: String? = null,
    val entryName: String,
    val teamName: String? = null,
    val groupCode: String? = null,
    val ranking: Int,
    val wins: Int = 0,
    val losses: Int = 0,
    val draws: Int = 0,
    val points: Int = 0,
    val gamesWon: Int? = null,
    val gamesLost: Int? = null,
    val pointsFor: Int? = null,
    val pointsAgainst: Int? = null,
    val goalDiff: Int? = null,
    val goalsFor: Int? = null,
    val goalsAgainst: Int? = null
)
