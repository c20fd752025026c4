/*
 * Supplies the snackbar-host slot for two screens. invoke casts its arguments to a Composer and a
 * change mask and draws SnackbarHost for the captured SnackbarHostState, unless the mask's low two
 * bits equal 2 and the composer may skip. slotIndex 0 and every other value make the same call;
 * they differ only in the trace key and label.
 */
package app.ui.apply;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostLambda implements Function2 {
    public final int slotIndex;
    /**
     * SnackbarHost shows the current snackbar held by this state, so messages appear only if the
     * code that posts them uses this same instance.
     */
    public final SnackbarHostState snackbarHostState;

    public SnackbarHostLambda(SnackbarHostState snackbarHostState, int i) {
        this.slotIndex = i;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.slotIndex) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // Example: changed = 2 with skipping allowed keeps the previous output via
                // skipToGroupEnd, while changed = 0 or 1 always draws the host.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-219032715, changed, -1, "com.example.omrg.ui.apply.CheckinApplyScreen.<anonymous> (CheckinApplyScreen.kt:76)");
                    }
                    // The same state object is passed in both branches, so either index shows the
                    // same queue of messages.
                    SnackbarHostKt.SnackbarHost(this.snackbarHostState, null, null, composer, 6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(629275000, changed2, -1, "com.example.omrg.ui.checkin.CheckinScreen.<anonymous> (CheckinScreen.kt:91)");
                    }
                    SnackbarHostKt.SnackbarHost(this.snackbarHostState, null, null, composer2, 6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
