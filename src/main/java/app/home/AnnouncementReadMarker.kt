package app.home

import app.cache.CacheQueryCallable
import Y.a

suspend fun HomeViewModel.markAnnouncementRead(announcementId: String) {
    val daos = announcementRepository.announcementDaos
    // The read flag is stored before the in-memory list is updated.
    daos.database.a(CacheQueryCallable(1, daos, announcementId))
    announcementsFlow.value = announcementsFlow.value.map {
        if (it.id == announcementId) it.copy(isRead = true) else it
    }
}
