/*
 * Wraps a success flag and a list of schedule entries that may be null.
 */
package com.example.omrg.data.model

data class ScheduleResponse(
    val success: Boolean,
    val schedule: List<ScheduleEntry>? = null
)
