package app.ui.apply;

import u1.a_2;

/**
 * Retry or refresh action. Both slot indices call loadEvents on the same view model.
 */
public final class ActionInvoker implements a_2 {
    public final CheckinViewModel action;
    public final int slotIndex;

    public ActionInvoker(CheckinViewModel checkinViewModel, int i) {
        this.slotIndex = i;
        this.action = checkinViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.slotIndex) {
            case 0:
                this.action.loadEvents();
                return h1.q_2.a;
            default:
                this.action.loadEvents();
                return h1.q_2.a;
        }
    }
}
