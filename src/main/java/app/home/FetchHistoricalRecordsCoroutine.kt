package app.home

import app.auth.HomeRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class FetchHistoricalRecordsCoroutine(private val viewModel: HomeViewModel) {
    /**
     * Requires homeRepository to be a HomeRepositoryImpl; any other implementation throws
     * ClassCastException.
     */
    suspend operator fun invoke(scope: CoroutineScope) = (viewModel.homeRepository as HomeRepositoryImpl).getHistoricalRecords()
}
