package app.ui.referee;

import H1.Z;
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
        // Mode 0 receives lock states, and any other mode receives a count as a Number.
        switch (this.mode) {
            case 0: {
                LocalLockState state = (LocalLockState) value;
                RefereeViewModel owner = this.owner;
                Z uiState = owner.uiState;
                // A null state also clears the holder name.
                uiState.k(null, RefereeUiState.copy$default((RefereeUiState) uiState.getValue(), null, false, null, 0, state, state != null ? state.getHolderName() : null, 895));
                // This runs after the first update, so its copy starts from the state just written
                // and then adds the expiry message.
                if ((state != null ? state.getStatus() : null) == LockStatus.EXPIRED) {
                    Z expiredState = owner.uiState;
                    expiredState.k(null, RefereeUiState.copy$default((RefereeUiState) expiredState.getValue(), null, false, "录分锁已过期，请重新获取", 0, null, null, 2031));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any Number is accepted and narrowed to int.
                int count = ((Number) value).intValue();
                Z uiState = this.owner.uiState;
                uiState.k(null, RefereeUiState.copy$default((RefereeUiState) uiState.getValue(), null, false, null, count, null, null, 1983));
                return Unit.INSTANCE;
            }
        }
    }
}
