package com.example.omrg.data.model

/** 历史战绩记录 */
data class HistoricalRecord(
    val eventId: String,
    val eventName: String,
    val sportCode: String,  // 项目代码
    val eventStartDate: String,
    val eventEndDate: String,
    val role: HistoricalRole,
    val statistics: HistoricalStatistics
)
