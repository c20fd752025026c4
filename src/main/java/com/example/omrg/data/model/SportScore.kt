/*
 * Models a match score for each sport as a sealed hierarchy, so a `when` over SportScore can cover
 * every case and each subclass holds only the fields its sport tracks. The only member all
 * subclasses share is sportCode, which each one fixes to a constant string. Because they are data
 * classes, equals and copy use the constructor fields only; sportCode, declared in the body, takes
 * no part in them.
 */
package com.example.omrg.data.model

import common.HalfTimeScore

// ==========================================
// SportScore — 按运动类型区分的成绩数据定义
// ==========================================

sealed class SportScore {
    /**
     * Each subclass overrides this with a distinct literal, so the code alone identifies the
     * sport.
     */
    abstract val sportCode: String

    // ---- 足球 ----
    data class FootballScore(
        val side1Total: Int,
        val side2Total: Int,
        val halfTimeScore: HalfTimeScore?
    ) : SportScore() {
        override val sportCode = "football"
    }

    // ---- 篮球 ----
    data class BasketballScore(
        val side1Total: Int,
        val side2Total: Int,
        val periods: List<PeriodScoreData>,
        val currentPeriod: Int
    ) : SportScore() {
        override val sportCode = "basketball"
    }

    // ---- 羽毛球（局数制）----
    data class BadmintonScore(
        val games: List<GameScoreData>,
        val currentGame: Int,
        val side1GameWins: Int,
        val side2GameWins: Int
    ) : SportScore() {
        /**
         * Badminton, table tennis and volleyball have identical fields; only the class and this
         * code tell them apart.
         */
        override val sportCode = "badminton"
    }

    // ---- 乒乓球（局数制）----
    data class TableTennisScore(
        val games: List<GameScoreData>,
        val currentGame: Int,
        val side1GameWins: Int,
        val side2GameWins: Int
    ) : SportScore() {
        override val sportCode = "table_tennis"
    }

    // ---- 排球（局数制）----
    data class VolleyballScore(
        val games: List<GameScoreData>,
        val currentGame: Int,
        val side1GameWins: Int,
        val side2GameWins: Int
    ) : SportScore() {
        override val sportCode = "volleyball"
    }

    // ---- 斗地主（按局排名）----
    data class DoudizhuScore(
        val rankings: List<DoudizhuRankingData>
    ) : SportScore() {
        override val sportCode = "doudizhu"
    }

    // ---- 掼蛋（跟踪双方级数与分数）----
    data class GuandanScore(
        val side1Level: Int,
        val side2Level: Int,
        val side1Points: Int,
        val side2Points: Int
    ) : SportScore() {
        override val sportCode = "guandan"
    }

    // ---- 游泳（参赛条目列表）----
    data class SwimmingScore(
        val entries: List<SwimmingEntryData>
    ) : SportScore() {
        override val sportCode = "swimming"
    }

    // ---- 拔河（多局制：记录每局结果与双方胜局数）----
    data class TugOfWarScore(
        val rounds: List<RoundResultData>,
        val side1Wins: Int,
        val side2Wins: Int
    ) : SportScore() {
        /**
         * Win counts are stored beside the rounds rather than derived from them, so nothing here
         * keeps the two consistent.
         */
        override val sportCode = "tug_of_war"
    }
}
