package com.example.omrg.data.model

/**
 * API响应数据结构
 */
data class ApiResponse<T>(
    val success: Boolean,
    val message: String? = null,
    val data: T? = null
)
