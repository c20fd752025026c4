package app.cache

/** Draft of the team leader application, saved under "leader_apply_form". */
data class LeaderApplyForm(
    val eventId: String?,
    val teamId: String?,
    val userName: String,
    val userPhone: String
)
