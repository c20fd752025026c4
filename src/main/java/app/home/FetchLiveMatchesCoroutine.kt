package app.home

import app.auth.HomeRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class FetchLiveMatchesCoroutine(private val viewModel: HomeViewModel) {
    /**
     * Requires homeRepository to be HomeRepositoryImpl, else ClassCastException; passes null
     * unchanged.
     */
    suspend operator fun invoke(scope: CoroutineScope) = (viewModel.homeRepository as HomeRepositoryImpl).getLiveMatches(null)
}
