/*
 * Runs a cache callable for this announcement inside a Room transaction, then marks the matching
 * in-memory announcement as read.
 */
package app.home

import app.cache.CacheQueryCallable
import androidx.room.CoroutinesRoom

suspend fun HomeViewModel.markAnnouncementRead(announcementId: String) {
    val daos = announcementRepository.dao
    CoroutinesRoom.execute(daos.database, true, CacheQueryCallable(1, daos, announcementId))
    _announcements.value = _announcements.value.map {
        if (it.id == announcementId) it.copy(isRead = true) else it
    }
}
