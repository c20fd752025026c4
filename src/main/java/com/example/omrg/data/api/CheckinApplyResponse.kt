package com.example.omrg.data.api

/**
 * 报名申请响应
 */
data class CheckinApplyResponse(
    val eventName: String? = null
)
