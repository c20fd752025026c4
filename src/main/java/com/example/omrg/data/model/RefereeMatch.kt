/*
 * Describes a match assigned to a referee, with its event, sides, optional court and start time.
 * Instances are meant to come from create, which works out the highlight flag by comparing the
 * start time with a current time in milliseconds.
 */
package com.example.omrg.data.model

data class RefereeMatch(
    val matchId: String,
    val eventId: String,
    val eventName: String,
    val sportCode: String,
    val side1Name: String,
    val side2Name: String,
    val courtName: String?,
    val startTime: Long,
    val isHighlighted: Boolean
) {
    companion object {
        /**
         * Evaluates to 1,800,000 ms.
         */
        const val HIGHLIGHT_THRESHOLD_MS = 30 * 60 * 1000L // 30 minutes

        /**
         * The current time is read once, when the call is made, unless currentTime is passed in;
         * isHighlighted is not recomputed later as time passes.
         */
        fun create(
            matchId: String,
            eventId: String,
            eventName: String,
            sportCode: String,
            side1Name: String,
            side2Name: String,
            courtName: String?,
            startTime: Long,
            currentTime: Long = System.currentTimeMillis()
        ): RefereeMatch {
            // A match is highlighted only if it starts strictly in the future and less than 30
            // minutes from now. With currentTime 0, a startTime of 1,000,000 is highlighted,
            // 1,800,000 is not, and any startTime at or before 0 is not.
            val isHighlighted = (startTime - currentTime) < HIGHLIGHT_THRESHOLD_MS && startTime > currentTime
            return RefereeMatch(
                matchId = matchId,
                eventId = eventId,
                eventName = eventName,
                sportCode = sportCode,
                side1Name = side1Name,
                side2Name = side2Name,
                courtName = courtName,
                startTime = startTime,
                isHighlighted = isHighlighted
            )
        }
    }
}
