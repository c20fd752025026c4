package com.example.omrg.data.api

/**
 * 报名申请请求
 */
data class CheckinApplyRequest(
    val eventId: String,
    val phone: String,
    val name: String,
    val password: String? = null,
    val wxCode: String? = null
)
