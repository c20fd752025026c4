/*
 * Identifies an event by id and name; requirePassword defaults to false.
 */
package com.example.omrg.data.model

data class EventForLeaderApply(
    val id: String,
    val name: String,
    val requirePassword: Boolean = false
)
