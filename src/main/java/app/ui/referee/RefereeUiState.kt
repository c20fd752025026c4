/*
 * Holds one immutable snapshot of the referee screen: the match list and detail, loading and
 * submit flags, the pending-score count, and the scoring-lock state and holder, replaced as a
 * whole via copy().
 */
package app.ui.referee

import com.example.omrg.data.model.ExistingScore
import com.example.omrg.data.model.LocalLockState
import com.example.omrg.data.model.MatchDetail

data class RefereeUiState(
    val matches: List<Any>,
    val matchDetail: MatchDetail?,
    val isLoading: Boolean,
    val isSubmitting: Boolean,
    val error: String?,
    val submitSuccess: Boolean,
    val pendingScoreCount: Int,
    val lockState: LocalLockState?,
    val isAcquiringLock: Boolean,
    val existingScore: ExistingScore?,
    val lockHolderName: String?     // who currently has the lock
)
