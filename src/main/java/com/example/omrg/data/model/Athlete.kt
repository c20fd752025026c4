/*
 * Holds an athlete's id, name, gender and team id, each defaulting to empty.
 */
package com.example.omrg.data.model

data class Athlete(
    val id: String = "",
    val name: String = "",
    val gender: String = "",
    val teamId: String = ""
)
