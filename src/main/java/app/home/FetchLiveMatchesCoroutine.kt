/*
 * Suspend block that loads live matches through HomeViewModel's repository, passing no event id.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

class FetchLiveMatchesCoroutine(private val viewModel: HomeViewModel) {
    /**
     * Asks for the live matches with a null event id.
     */
    suspend operator fun invoke(scope: CoroutineScope) = viewModel.homeRepository.getLiveMatches(null)
}
