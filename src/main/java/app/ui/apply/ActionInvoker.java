/*
 * Wraps a CheckinViewModel as a no-argument callback that returns Unit. Calling it runs loadEvents
 * on the held model. Both switch branches make that same call, so slotIndex does not change the
 * outcome.
 */
package app.ui.apply;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0<Unit> {
    public final CheckinViewModel action;
    public final int slotIndex;

    public ActionInvoker(CheckinViewModel checkinViewModel, int i) {
        this.slotIndex = i;
        this.action = checkinViewModel;
    }

    @Override
    public final Unit invoke() {
        switch (this.slotIndex) {
            case 0:
                this.action.loadEvents();
                return Unit.INSTANCE;
            default:
                this.action.loadEvents();
                return Unit.INSTANCE;
        }
    }
}
