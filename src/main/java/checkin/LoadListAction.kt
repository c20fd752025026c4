/*
 * Loads the check-in match list through the view model's repository. It moves the list state from
 * Loading to Empty, Success or Error, and stores the fetched matches before the state changes.
 */
package checkin

class LoadListAction(private val viewModel: CheckinViewModel) {
    suspend fun load() {
            viewModel._listState.value = CheckinListState.Loading
            // Both filters are read once before the request, so a filter change made later needs
            // another load.
            val tableFilter = viewModel.tableFilter.value
            val dateFilter = viewModel.dateFilter.value
            viewModel.checkinRepository.getCheckinMatches(tableFilter, dateFilter)
                .onSuccess { matches ->
                    viewModel._matches.value = matches
                    // The list is stored even when empty; the state then becomes Empty.
                    viewModel._listState.value =
                        if (matches.isEmpty()) CheckinListState.Empty else CheckinListState.Success
                }.onFailure { error ->
                    viewModel._listState.value =
                        CheckinListState.Error(error.message ?: "加载失败")
                }
    }
}
