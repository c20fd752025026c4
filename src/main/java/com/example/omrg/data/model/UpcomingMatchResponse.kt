/*
 * Carries an upcoming match as received and converts it to the domain UpcomingMatch.
 */
package com.example.omrg.data.model

data class UpcomingMatchResponse(
    val matchId: String,
    val eventId: String,
    val eventName: String,
    val sportCode: String,
    val side1Name: String,
    val side2Name: String,
    val courtName: String?,
    val startTime: Long
) {
    /**
     * Passes every field unchanged to UpcomingMatch.create and returns its result, so a null comes
     * from that factory and not from here.
     */
    fun toUpcomingMatch(): UpcomingMatch? {
        return UpcomingMatch.create(
            matchId = matchId,
            eventId = eventId,
            eventName = eventName,
            sportCode = sportCode,
            side1Name = side1Name,
            side2Name = side2Name,
            courtName = courtName,
            startTime = startTime
        )
    }
}
