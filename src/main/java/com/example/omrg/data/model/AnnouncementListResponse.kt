/*
 * Wraps an announcement list reply and derives views from its data list: grouping by type, filters
 * for normal, feature and image items, a sorted copy and an unread count. Every helper treats a
 * null data list as empty and returns an empty map or list, or zero. Feature and image filtering
 * and sorting are handed to Announcement's own methods.
 */
package com.example.omrg.data.model

/**
 * 公告列表响应数据结构
 */
data class AnnouncementListResponse(
    val success: Boolean,
    val data: List<Announcement>? = null,
    val message: String? = null
) {
    /**
     * 按类型获取公告
     */
    fun getAnnouncementsByType(): Map<AnnouncementType, List<Announcement>> {
        return data?.groupBy { it.type } ?: emptyMap()
    }

    /**
     * 获取普通公告列表
     */
    fun getNormalAnnouncements(): List<Announcement> {
        return data?.filter { it.type == AnnouncementType.NORMAL } ?: emptyList()
    }

    /**
     * 获取功能公告列表
     */
    fun getFeatureAnnouncements(): List<Announcement> {
        return data?.filter { it.isFeatureAnnouncement() } ?: emptyList()
    }

    /**
     * 获取图片公告列表
     */
    fun getImageAnnouncements(): List<Announcement> {
        return data?.filter { it.isImageAnnouncement() } ?: emptyList()
    }

    /**
     * 获取排序后的公告列表
     */
    fun getSortedAnnouncements(): List<Announcement> {
        return data?.let { Announcement.sortAnnouncements(it) } ?: emptyList()
    }

    /**
     * 获取未读数量
     */
    fun getUnreadCount(): Int {
        // Counts items whose isRead is false; for example, three items with one read give 2.
        return data?.count { !it.isRead } ?: 0
    }
}
