package com.example.omrg.data.api

// Event for check-in application selection (赛事选择，用于签到申请)
data class EventForCheckinApply(
    val id: String,
    val name: String,
    val startDate: String? = null,
    val endDate: String? = null,
    val requirePassword: Boolean = false  // 是否需要密码验证
)
