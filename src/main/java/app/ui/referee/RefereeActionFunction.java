package app.ui.referee;

import E1.D_2;
import androidx.lifecycle.J_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefereeActionFunction implements Function0 {
    public final int mode;
    public final RefereeViewModel owner;

    public RefereeActionFunction(RefereeViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Mode 0 reloads synchronously. Any other mode launches RefereeLaunchedLambda as a new
        // coroutine.
        switch (this.mode) {
            case 0:
                RefereeViewModel.loadMatches(this.owner);
                return Unit.INSTANCE;
            default: {
                RefereeViewModel owner = this.owner;
                D_2.t(J_2.i(owner), null, null, new RefereeLaunchedLambda(owner, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
