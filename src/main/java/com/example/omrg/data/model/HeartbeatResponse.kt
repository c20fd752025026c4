package com.example.omrg.data.model

/** 心跳响应 */
data class HeartbeatResponse(
    val success: Boolean,                // 是否成功
    val renewed: Boolean? = null,        // 是否成功续期
    val expiresAt: String? = null,       // 新的到期时间
    val message: String? = null
)
