package com.example.omrg.data.model

/**
 * 修改密码请求（重置密码）
 */
data class ChangePasswordRequest(
    val code: String,         // 重置码
    val newPassword: String   // 新密码
)
