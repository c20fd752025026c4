/*
 * Carries raw match counts for an event and converts them to an EventProgress, which adds the
 * pending count and completion ratio.
 */
package com.example.omrg.data.model

/**
 * 赛事进度响应
 * 
 * 包含赛事进度数据，可转换为带完成率的 EventProgress。
 */
data class EventProgressResponse(
    val eventId: String,
    val eventName: String,
    val sportCode: String,
    val totalMatches: Int,
    val completedMatches: Int,
    val inProgressMatches: Int
) {
    /**
     * 转换为 EventProgress 数据类
     */
    fun toEventProgress(): EventProgress {
        // Goes through create, so the init checks run and can throw here.
        return EventProgress.create(
            eventId = eventId,
            eventName = eventName,
            sportCode = sportCode,
            totalMatches = totalMatches,
            completedMatches = completedMatches,
            inProgressMatches = inProgressMatches
        )
    }
}
