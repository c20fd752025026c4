/*
 * Holds one match as an immutable value: its two sides, its status, and optional count settings
 * and score lists that stay null when not supplied.
 */
package com.example.omrg.data.model

/**
 * Every property has a default, so an instance can be built with no arguments; the lists default
 * to null rather than empty, which keeps absent data distinct from an empty list.
 */
data class MatchDetail(
    val id: String = "",
    val scheduleId: String = "",
    val sportCode: String = "",
    val side1: SideSummary = SideSummary(),
    val side2: SideSummary = SideSummary(),
    val status: String = "",
    val gamesPerMatch: Int? = null,
    val gamesPerWin: Int? = null,
    val periodsCount: Int? = null,
    val games: List<GameScore>? = null,
    val periods: List<PeriodScore>? = null,
    val rounds: List<RoundScore>? = null,
    val timings: List<TimingScore>? = null,
    val cardGames: List<CardGameScore>? = null,
    val teamMatchDetails: List<TeamMatchDetailItem>? = null,
    val winnerId: String? = null,
    val finalScore: String? = null
)
