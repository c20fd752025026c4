package com.example.omrg.data.model

/**
 * 活動摘要
 */
data class EventSummary(
    val eventId: String,
    val eventName: String,
    val sportCode: String,
    val status: EventStatus,
    val todoCount: Int
)
