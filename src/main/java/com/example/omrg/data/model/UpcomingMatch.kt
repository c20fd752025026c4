package com.example.omrg.data.model

/**
 * UPCOMING MATCH DATA MODEL
 * 
 * Holds:
 * - Team names for each side
 * - Event/competition name
 * - Court assignment
 * - Countdown to match start
 */
data class UpcomingMatch(
    val matchId: String,
    val eventId: String,
    val eventName: String,
    val sportCode: String,
    
    // Team info
    val side1Name: String,
    val side2Name: String,
    
    // Location
    val courtName: String?,
    
    // Timing
    val startTime: Long,                    // Unix timestamp in milliseconds
    val countdownMinutes: Int,              // Minutes until match starts
    
    // Display state
    val isVeryUrgent: Boolean,              // Less than 30 minutes
) {
    companion object {
        const val UPCOMING_THRESHOLD_MS = 2 * 60 * 60 * 1000L    // 2 hours
        /**
         * A match is very urgent only when strictly under this, so exactly 30 minutes left is not
         * urgent.
         */
        const val VERY_URGENT_THRESHOLD_MS = 30 * 60 * 1000L   // 30 minutes
        
        /**
         * currentTime can be passed in to get repeatable results.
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
        ): UpcomingMatch? {
            val timeUntilStart = startTime - currentTime
            
            // Only return if match is within threshold and hasn't started
            if (timeUntilStart <= 0 || timeUntilStart > UPCOMING_THRESHOLD_MS) {
                // Null at or after the start time, or more than two hours out. Exactly two hours
                // away is still included.
                return null
            }
            
            // Integer division rounds down, so 89,999 ms left shows as 1 minute and anything under
            // a minute shows as 0.
            val countdownMinutes = (timeUntilStart / 60000).toInt()
            
            return UpcomingMatch(
                matchId = matchId,
                eventId = eventId,
                eventName = eventName,
                sportCode = sportCode,
                side1Name = side1Name,
                side2Name = side2Name,
                courtName = courtName,
                startTime = startTime,
                countdownMinutes = countdownMinutes,
                isVeryUrgent = timeUntilStart < VERY_URGENT_THRESHOLD_MS
            )
        }
    }
}
