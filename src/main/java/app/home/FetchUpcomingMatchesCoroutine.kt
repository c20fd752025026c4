/*
 * Suspend block that fetches upcoming matches through HomeViewModel's home repository and returns
 * the result.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

class FetchUpcomingMatchesCoroutine(private val viewModel: HomeViewModel) {
    /**
     * The repository result is returned as is.
     */
    suspend operator fun invoke(scope: CoroutineScope) = viewModel.homeRepository.getUpcomingMatches()
}
