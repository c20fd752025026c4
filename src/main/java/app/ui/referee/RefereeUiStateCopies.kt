@file:JvmName("RefereeUiStateCopies")

package app.ui.referee

import com.example.omrg.data.model.LocalLockState

// The copies LockStateCollector makes (Java cannot call a data class's copy with defaults).

fun withLock(state: RefereeUiState, lockState: LocalLockState?, lockHolderName: String?): RefereeUiState =
    state.copy(lockState = lockState, lockHolderName = lockHolderName)

fun withError(state: RefereeUiState, error: String?): RefereeUiState = state.copy(error = error)

fun withPendingCount(state: RefereeUiState, pendingScoreCount: Int): RefereeUiState =
    state.copy(pendingScoreCount = pendingScoreCount)
