/*
 * Wraps a success flag and an optional list of per-match team results, which stays null when
 * omitted.
 */
package com.example.omrg.data.model

data class TeamDetailsResponse(
    val success: Boolean,
    val teamDetails: List<TeamDetailResult>? = null
)
