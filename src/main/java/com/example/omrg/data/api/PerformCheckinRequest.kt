package com.example.omrg.data.api

/**
 * 签到请求
 *
 * 用于提交签到状态
 *
 * @property athleteId 选手 ID
 * @property status 签到状态
 * @property remark 备注（可选）
 */
data class PerformCheckinRequest(
    val athleteId: String,
    val status: String,
    val remark: String? = null
)
