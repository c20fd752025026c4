/*
 * Describes a team for the apply flow; Gson reads its event and leader fields from snake_case JSON
 * keys.
 */
package com.example.omrg.data.model

import com.google.gson.annotations.SerializedName

data class TeamForApply(
    val id: String,
    val name: String,
    @SerializedName("event_id") val eventId: String,
    @SerializedName("has_leader") val hasLeader: Boolean = false
)
