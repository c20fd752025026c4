/*
 * Adapts two RefereeViewModel actions to a no-argument Function0, so one class serves both
 * callbacks. The mode fixed at construction picks which action runs, and invoke returns Unit in
 * both cases.
 */
package app.ui.referee;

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
        // Mode 0 reloads the matches. Any other mode syncs the pending scores.
        switch (this.mode) {
            case 0:
                this.owner.loadMatches();
                return Unit.INSTANCE;
            default: {
                this.owner.syncPendingScores();
                return Unit.INSTANCE;
            }
        }
    }
}
