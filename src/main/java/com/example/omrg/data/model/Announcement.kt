package com.example.omrg.data.model

import com.google.gson.annotations.SerializedName

/**
 * 公告資料模型
 *
 * @property id 公告唯一識別碼
 * @property title 公告標題
 * @property content 公告內容
 * @property publishTime 發布時間
 * @property isRead 是否已讀
 * @property type 公告類型
 * @property imageUrl 圖片 URL (僅 IMAGE 類型)
 * @property actionRoute 操作路由 (可選)
 * @property actionLabel 操作按鈕標籤 (可選)
 * @property priority 優先級，數字越大越優先
 */
data class Announcement(
    val id: String,
    val title: String,
    val content: String,
    @SerializedName("publish_time")
    val publishTime: String,
    @SerializedName("is_read")
    val isRead: Boolean = false,
    val type: AnnouncementType = AnnouncementType.NORMAL,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("action_route")
    val actionRoute: String? = null,
    @SerializedName("action_label")
    val actionLabel: String? = null,
    val priority: Int = 0
) {
    /**
     * 格式化後的發布時間顯示 (僅日期)
     */
    val formattedPublishTime: String
        get() = try {
            // 取前 10 個字元作為日期部分
            publishTime.take(10)
        } catch (e: Exception) {
            publishTime
        }

    /**
     * 是否有操作按鈕
     */
    fun hasAction(): Boolean = !actionRoute.isNullOrBlank() && !actionLabel.isNullOrBlank()

    /**
     * 是否為功能介紹類型
     */
    fun isFeatureAnnouncement(): Boolean = type == AnnouncementType.FEATURE

    /**
     * 是否為圖片類型且有圖片
     */
    fun isImageAnnouncement(): Boolean = type == AnnouncementType.IMAGE && !imageUrl.isNullOrBlank()
    
    /**
     * COMPARATOR puts higher priority first, so priority 2 comes before priority 1 whatever the
     * time. Equal priorities compare publishTime as plain strings, which gives newest first only
     * when all timestamps share one sortable format.
     */
    companion object {
        /**
         * 比較器：優先級高的在前，再按發布時間降序
         */
        val COMPARATOR: Comparator<Announcement> = compareByDescending<Announcement> { it.priority }
            .thenByDescending { it.publishTime }
        
        /**
         * 將公告列表依優先級排序
         */
        fun sortAnnouncements(announcements: List<Announcement>): List<Announcement> {
            // sortedWith returns a new stable-sorted list, so entries equal in priority and
            // publishTime keep their input order. An empty input gives an empty list.
            return announcements.sortedWith(COMPARATOR)
        }
    }
}
