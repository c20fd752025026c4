package com.example.omrg.data.api

/**
 * 查询报名申请状态响应
 */
data class CheckinApplicationStatus(
    val status: String? = null,
    val message: String? = null
)
