/*
 * Marks announcements as loading with no error, requests three, publishes either the items or an
 * error message, then clears the loading flag.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

// Loads the latest announcements and publishes loading, result and error state.
class LoadNoticeCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel._noticeLoading.value = true
        viewModel._noticeError.value = null
        // runCatching keeps a thrown exception from skipping the final loading reset.
        val result = runCatching { viewModel.announcementRepository.fetchAnnouncements(limit = 3) }
        result.onSuccess { items ->
            viewModel._announcements.value = items
        }
        result.onFailure { e ->
            viewModel._noticeError.value = e.message ?: "加载公告失败"
        }
        viewModel._noticeLoading.value = false
    }
}
