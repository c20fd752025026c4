/*
 * Per-period side scores; every field except periodType, which defaults to "regular", must be
 * given.
 */
package com.example.omrg.data.model

data class PeriodScoreData(
    val periodNumber: Int,
    val side1Score: Int,
    val side2Score: Int,
    val periodType: String = "regular",
    val completed: Boolean
)
