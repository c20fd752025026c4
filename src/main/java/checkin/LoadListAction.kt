package checkin

class LoadListAction(private val viewModel: CheckinViewModel) {
    suspend fun load() {
            // The filters are read once here, so changes during the request apply only to the next
            // load.
            viewModel._listState.value = CheckinListState.Loading
            val idFilter = viewModel.idFilterState.value
            val textFilter = viewModel.textFilterState.value
            viewModel.checkinRepository.getCheckinMatches(idFilter, textFilter)
                .onSuccess { checkins ->
                    viewModel._checkinRecords.value = checkins
                    // The list is stored even when empty; the state then becomes EmptyListState.
                    viewModel._listState.value =
                        if (checkins.isEmpty()) CheckinListState.Empty else CheckinListState.Success
                }.onFailure { error ->
                    viewModel._listState.value =
                        CheckinListState.Error(error.message ?: "加载失败")
                }
    }
}
