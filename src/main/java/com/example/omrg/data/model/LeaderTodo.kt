/*
 * Describes a match task for a leader, flagged urgent when its deadline is near; create derives
 * that flag, while the constructor takes it as given.
 */
package com.example.omrg.data.model

data class LeaderTodo(
    val matchId: String,
    val eventId: String,
    val eventName: String,
    val sportCode: String,
    val opponentName: String,
    val matchTime: Long,
    val deadline: Long,
    val isUrgent: Boolean
) {
    companion object {
        /**
         * A deadline one hour after currentTime gives 3,600,000 < 7,200,000, so urgent; a past
         * deadline gives a negative gap and is also urgent.
         */
        fun create(
            matchId: String,
            eventId: String,
            eventName: String,
            sportCode: String,
            opponentName: String,
            matchTime: Long,
            deadline: Long,
            currentTime: Long = System.currentTimeMillis()
        ): LeaderTodo = LeaderTodo(
            matchId = matchId,
            eventId = eventId,
            eventName = eventName,
            sportCode = sportCode,
            opponentName = opponentName,
            matchTime = matchTime,
            deadline = deadline,
            isUrgent = (deadline - currentTime) < URGENT_THRESHOLD_MS
        )

        const val URGENT_THRESHOLD_MS = 2 * 60 * 60 * 1000L
    }
}
