package common

/**
 * 半场比分（SportScore.FootballScore.halfTimeScore）
 */
data class HalfTimeScore(
    val home: Int,
    val away: Int
)
