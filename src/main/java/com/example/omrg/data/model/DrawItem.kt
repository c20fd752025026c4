/*
 * Describes one pairing of two entry names, with optional group, round, match number and seeds.
 */
package com.example.omrg.data.model

data class DrawItem(
    val scheduleName: String,
    val groupCode: String? = null,
    val roundNumber: Int? = null,
    val matchNumber: Int? = null,
    val entry1Name: String,
    val entry2Name: String,
    val seed1: Int? = null,
    val seed2: Int? = null
)
