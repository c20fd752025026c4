/*
 * Serves announcements network-first: when the HTTP call succeeds and the body's success flag is
 * true, the items are stored in the Room cache and then returned; any other response, or any
 * exception, falls back to reading up to limit cached rows. The cache write comes before the
 * return, so if insertAll throws, the catch also answers from the cache.
 */
package app.auth

import app.cache.AnnouncementDao
import com.example.omrg.data.api.AnnouncementApi
import com.example.omrg.data.local.AnnouncementEntity
import com.example.omrg.data.model.Announcement

/**
 * 公告仓库，封装远程 API 与本地 Room 缓存。
 */
class AnnouncementRepository(
    private val api: AnnouncementApi,
    internal val dao: AnnouncementDao
) {
    /**
     * 拉取公告列表，网络成功写入缓存，失败返回缓存。
     */
    suspend fun fetchAnnouncements(limit: Int): List<Announcement> {
        return try {
            val response = api.getAnnouncements(limit)
            // A null body makes success == true false, so a successful HTTP status with no body
            // still falls back to the cache.
            if (response.isSuccessful && response.body()?.success == true) {
                // If data is null while success is true, an empty list is saved and returned, and
                // the cache is not read.
                val announcements = response.body()?.data ?: emptyList()
                
                // 转换为实体并保存到缓存
                val entities = announcements.map { announcement ->
                    AnnouncementEntity(
                        id = announcement.id,
                        title = announcement.title,
                        content = announcement.content,
                        publishTime = announcement.publishTime,
                        isRead = announcement.isRead,
                        cachedAt = System.currentTimeMillis()
                    )
                }
                
                // 保存新数据
                dao.insertAll(entities)
                
                announcements
            } else {
                // 网络请求失败，读取缓存
                getCachedAnnouncements(limit)
            }
        } catch (e: Exception) {
            // 异常时读取缓存
            getCachedAnnouncements(limit)
        }
    }
    
    /**
     * Maps cached rows back to Announcement, dropping cachedAt.
     */
    private suspend fun getCachedAnnouncements(limit: Int): List<Announcement> {
        val entities = dao.getRecentAnnouncements(limit)
        return entities.map { entity ->
            Announcement(
                id = entity.id,
                title = entity.title,
                content = entity.content,
                publishTime = entity.publishTime,
                isRead = entity.isRead
            )
        }
    }
}
