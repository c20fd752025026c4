package checkin

import com.example.omrg.data.api.MatchCheckinDetail

class LoadDetailAction(private val viewModel: CheckinViewModel, private val matchId: String) {
    suspend fun load() {
        viewModel.summaryState
            .value = MatchDetailLoading
        // The detail is stored before MatchDetailSuccess is set, so observers see it once success
        // appears.
        viewModel.repository.getMatchCheckinDetail(matchId)
            .onSuccess { detail: MatchCheckinDetail ->
                viewModel._checkinErrorState.value = detail
                viewModel.summaryState.value = MatchDetailSuccess
            }.onFailure { error ->
                viewModel.summaryState.value =
                    CheckinErrorState(error.message ?: "加载失败")
            }
    }
}
