/*
 * One period's score for two entries; every field has a default, with periodType set to "regular".
 */
package com.example.omrg.data.model

data class PeriodScore(
    val periodNumber: Int = 0,
    val entry1Score: Int = 0,
    val entry2Score: Int = 0,
    val periodType: String = "regular",
    val completed: Boolean = false
)
