package com.example.omrg.data.api

/**
 * 验证签到密码请求
 *
 * @property eventId 赛事 ID
 * @property password 签到密码
 */
data class VerifyCheckinPasswordRequest(
    val eventId: String,
    val password: String
)
