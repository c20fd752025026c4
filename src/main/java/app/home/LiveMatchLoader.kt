/*
 * Loads the live matches of one event and publishes them to HomeViewModel.liveMatches when the
 * request succeeds.
 */
package app.home

class LiveMatchLoader(
    private val viewModel: HomeViewModel,
    private val eventId: String,
) {
    suspend fun load() {
        val result = viewModel.homeRepository.getLiveMatches(eventId)
        // Only success overwrites liveMatches; a failure keeps the previous list.
        result.onSuccess { matches ->
            viewModel.liveMatches.value = matches
        }
    }
}
