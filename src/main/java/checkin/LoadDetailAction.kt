package checkin

import com.example.omrg.data.api.MatchCheckinDetail

class LoadDetailAction(private val viewModel: CheckinViewModel, private val matchId: String) {
    suspend fun load() {
        viewModel._detailState
            .value = MatchDetailState.Loading
        // The detail is stored before Success is set, so observers see it once success
        // appears.
        viewModel.checkinRepository.getMatchCheckinDetail(matchId)
            .onSuccess { detail: MatchCheckinDetail ->
                viewModel._currentDetail.value = detail
                viewModel._detailState.value = MatchDetailState.Success
            }.onFailure { error ->
                viewModel._detailState.value =
                    MatchDetailState.Error(error.message ?: "加载失败")
            }
    }
}
