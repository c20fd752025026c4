package com.example.omrg.data.model

/**
 * 公告详情响应数据结构
 */
data class AnnouncementDetailResponse(
    val success: Boolean,
    val data: Announcement? = null,
    val message: String? = null
)
