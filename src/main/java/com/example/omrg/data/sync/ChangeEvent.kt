package com.example.omrg.data.sync

/**
 * 变更通知事件
 */
data class ChangeEvent(
    val id: String,
    val eventId: String,
    val tableName: String,
    val action: String,
    val recordId: String,
    val timestamp: String,
    val sourceClientId: String,
    val data: Map<String, Any?>? = null
)
