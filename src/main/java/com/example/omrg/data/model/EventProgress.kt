/*
 * Summarises match progress for one event. The constructor rejects counts that don't add up and
 * ratios outside 0 to 1. The create method derives the pending count and the completion ratio from
 * the total.
 */
package com.example.omrg.data.model

/**
 * 赛事进度统计
 * 
 * 完成率和进行率统计：
 * - pendingMatches: 未开始的比赛数
 * - inProgressMatches: 进行中的比赛数  
 * - completedMatches: 已完成的比赛数
 */
data class EventProgress(
    val eventId: String,
    val eventName: String,
    val sportCode: String,
    val totalMatches: Int,
    val completedMatches: Int,
    val inProgressMatches: Int,
    val pendingMatches: Int,
    val progressPercent: Float  // 0.0 ~ 1.0
) {
    init {
        // Throws IllegalArgumentException when the three counts don't sum to the total; for
        // example, 2 pending, 1 in progress and 3 completed requires a total of 6.
        require(pendingMatches + inProgressMatches + completedMatches == totalMatches) { 
            "比赛数量不一 pending($pendingMatches) + inProgress($inProgressMatches) + completed($completedMatches) != total($totalMatches)"
        }
        // The range includes both 0 and 1.
        require(progressPercent in 0f..1f) { 
            "进度百分比必须在 0.0 1.0 之间: $progressPercent"
        }
    }
    
    companion object {
        /**
         * 便捷创建方法
         */
        fun create(
            eventId: String,
            eventName: String,
            sportCode: String,
            totalMatches: Int,
            completedMatches: Int,
            inProgressMatches: Int
        ): EventProgress {
            // Only completed matches count toward progress, so 3 of 12 gives 0.25. A zero total
            // gives 0 instead of dividing by zero.
            val progressPercent = if (totalMatches > 0) {
                completedMatches.toFloat() / totalMatches.toFloat()
            } else 0f
            
            // Pending is taken as the remainder, so the sum check in init always passes here. A
            // ratio above 1, when completed exceeds the total, still throws.
            return EventProgress(
                eventId = eventId,
                eventName = eventName,
                sportCode = sportCode,
                totalMatches = totalMatches,
                completedMatches = completedMatches,
                inProgressMatches = inProgressMatches,
                pendingMatches = totalMatches - completedMatches - inProgressMatches,
                progressPercent = progressPercent
            )
        }
    }
}
