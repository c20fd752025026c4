/*
 * The wire form of the role context, with its active and ended events kept as response items.
 */
package com.example.omrg.data.model

data class UserRoleContextResponse(
    val activeEvents: List<EventRoleInfoResponse>,
    val endedEvents: List<EventRoleInfoResponse>
)
