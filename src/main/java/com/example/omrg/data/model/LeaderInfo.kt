/*
 * Holds a leader's details; every field has a default, so it can be built empty.
 */
package com.example.omrg.data.model

data class LeaderInfo(
    val id: String = "",
    val name: String = "",
    val phone: String? = null,
    val status: String = "",
    val teamId: String = "",
    val teamName: String? = null,
    val eventId: String = "",
    val eventName: String? = null
)
