package checkin

class LoadListAction(private val viewModel: CheckinViewModel) {
    suspend fun load() {
            // The filters are read once here, so changes during the request apply only to the next
            // load.
            viewModel.checkinRecordsState.value = ListLoading
            val idFilter = viewModel.idFilterState.value
            val textFilter = viewModel.textFilterState.value
            viewModel.repository.getCheckins(idFilter, textFilter)
                .onSuccess { checkins ->
                    viewModel._athletesState.value = checkins
                    // The list is stored even when empty; the state then becomes EmptyListState.
                    viewModel.checkinRecordsState.value =
                        if (checkins.isEmpty()) EmptyListState else PersonalStats
                }.onFailure { error ->
                    viewModel.checkinRecordsState.value =
                        ErrorEvent(error.message ?: "加载失败")
                }
    }
}
