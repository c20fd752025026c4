/*
 * Carries event, team and contact fields for an application, with an optional password.
 */
package com.example.omrg.data.model

data class LeaderApplyRequest(
    val eventId: String,
    val teamId: String,
    val name: String,
    val phone: String,
    val password: String? = null
)
