/*
 * A schedule's id, name and sport code, plus optional category and format.
 */
package com.example.omrg.data.model

data class ScheduleItem(
    val id: String,
    val name: String,
    val sportCode: String,
    val category: String? = null,
    val format: String? = null
)
