package ui.home.components

/**
 * Referee statistics.
 */
data class RefereeStats(
    val totalMatches: Int = 0,
    val monthlyMatches: Int = 0,
    val todayMatches: Int,
    val pendingScores: Int,
    val avgScoringTime: String? = null
)
