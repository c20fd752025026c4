package com.example.omrg.data.model

/**
 * 申请状态响应数据结构
 */
data class ApplicationStatusResponse(
    val success: Boolean,
    val status: String? = null,
    val message: String? = null
)
