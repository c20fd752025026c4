/*
 * Describes one scheduled match: date, two entry names and status, plus optional time, venue and
 * table.
 */
package com.example.omrg.data.model

data class ScheduleEntry(
    val date: String,
    val time: String? = null,
    val scheduleName: String,
    val entry1Name: String,
    val entry2Name: String,
    val venueName: String? = null,
    val tableNumber: String? = null,
    val status: String
)
