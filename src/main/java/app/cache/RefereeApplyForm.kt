package app.cache

/** Draft of the referee application, saved under "referee_apply_form". */
data class RefereeApplyForm(
    val eventId: String?,
    val name: String,
    val phone: String
)
