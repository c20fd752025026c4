package com.example.omrg.data.model

/**
 * Data model representing a leader todo response.
 *
 * @param matchId Unique identifier for the match
 * @param eventId Unique identifier for the event
 * @param eventName Name of the event
 * @param sportCode Sport code/identifier
 * @param opponentName Name of the opponent
 * @param matchTime Match time
 * @param deadline Deadline
 */
data class LeaderTodoResponse(
    val matchId: String,
    val eventId: String,
    val eventName: String,
    val sportCode: String,
    val opponentName: String,
    val matchTime: Long,
    val deadline: Long
) {
    /**
     * Converts LeaderTodoResponse to LeaderTodo
     */
    fun toLeaderTodo(): LeaderTodo {
        // Every field is passed by name without conversion, so matchTime and deadline keep the
        // response's Long units; any checks or derived values come from LeaderTodo.create, since
        // none happen here.
        return LeaderTodo.create(
            matchId = matchId,
            eventId = eventId,
            eventName = eventName,
            sportCode = sportCode,
            opponentName = opponentName,
            matchTime = matchTime,
            deadline = deadline
        )
    }
}
