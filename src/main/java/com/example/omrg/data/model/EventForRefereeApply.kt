/*
 * Holds an event's id and name, with optional dates and status; Gson maps the snake_case date
 * keys.
 */
package com.example.omrg.data.model

import com.google.gson.annotations.SerializedName

data class EventForRefereeApply(
    val id: String,
    val name: String,
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("end_date") val endDate: String? = null,
    val status: String? = null
)
