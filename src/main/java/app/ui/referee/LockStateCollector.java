/*
 * Feeds flow values into the RefereeViewModel's ui state, with the mode choosing what kind of
 * value is expected. Mode 0 takes a LocalLockState, and any other mode takes a count. Each emit
 * reads the current RefereeUiState from the MutableStateFlow, writes back a copy made by
 * RefereeUiStateCopies, and returns Unit without suspending.
 */
package app.ui.referee;

import kotlinx.coroutines.flow.MutableStateFlow;
import com.example.omrg.data.model.LocalLockState;
import com.example.omrg.data.model.LockStatus;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class LockStateCollector implements FlowCollector {
    public final int mode;
    public final RefereeViewModel owner;

    public LockStateCollector(RefereeViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation c) {
        switch (this.mode) {
            case 0: {
                LocalLockState state = (LocalLockState) value;
                RefereeViewModel owner = this.owner;
                MutableStateFlow uiState = owner.get_uiState();
                // A null state still goes through withLock, with null passed for both the lock and
                // the holder name.
                uiState.setValue(RefereeUiStateCopies.withLock((RefereeUiState) uiState.getValue(), state, state != null ? state.getHolderName() : null));
                // Only an EXPIRED status adds the error message. A null state compares as null and
                // skips it.
                if ((state != null ? state.getStatus() : null) == LockStatus.EXPIRED) {
                    // The flow is read again after the first write, so the error copy builds on
                    // the state that already carries the lock.
                    MutableStateFlow expiredState = owner.get_uiState();
                    expiredState.setValue(RefereeUiStateCopies.withError((RefereeUiState) expiredState.getValue(), "录分锁已过期，请重新获取"));
                }
                return Unit.INSTANCE;
            }
            default: {
                // The value must be a Number. intValue truncates a Long outside the int range.
                int count = ((Number) value).intValue();
                MutableStateFlow uiState = this.owner.get_uiState();
                uiState.setValue(RefereeUiStateCopies.withPendingCount((RefereeUiState) uiState.getValue(), count));
                return Unit.INSTANCE;
            }
        }
    }
}
