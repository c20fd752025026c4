/*
 * Suspend block that fetches historical records from HomeViewModel's home repository.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

class FetchHistoricalRecordsCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) = viewModel.homeRepository.getHistoricalRecords()
}
