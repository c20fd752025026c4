/*
 * Turns an athlete id into a check-in call for the bound match: kind 0 sends "checked", 1 sends
 * "forfeit", and any other value sends "waiting".
 */
package checkin

import com.example.omrg.data.api.MatchCheckinDetail

class AthleteStatusAction(
    private val viewModel: CheckinViewModel,
    private val detail: MatchCheckinDetail,
    private val actionKind: Int,
) : (String) -> Unit {
    override fun invoke(athleteId: String) {
        val matchId = detail.matchId
        when (actionKind) {
            0 -> viewModel.checkInAthlete(matchId, athleteId, "checked")
            1 -> viewModel.checkInAthlete(matchId, athleteId, "forfeit")
            else -> viewModel.checkInAthlete(matchId, athleteId, "waiting")
        }
    }
}
