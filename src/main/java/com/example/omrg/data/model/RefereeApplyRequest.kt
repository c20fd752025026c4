/*
 * Carries a referee application's name and phone, with an optional invite code and event id.
 */
package com.example.omrg.data.model

data class RefereeApplyRequest(
    val name: String,
    val phone: String,
    val inviteCode: String? = null,
    val eventId: String? = null
)
