/*
 * Wraps a success flag and a possibly null list of schedule items.
 */
package com.example.omrg.data.model

data class SchedulesResponse(
    val success: Boolean,
    val schedules: List<ScheduleItem>? = null
)
