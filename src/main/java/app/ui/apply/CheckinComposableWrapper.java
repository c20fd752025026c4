/*
 * Replays one of three composables that each take a value, a boolean and a u1.a_2 callback when
 * Compose restarts their scope. caseIndex 0 calls EventCard, 1 calls WelcomeSection, and any other
 * value calls RefreshSuccessIndicator, with value cast to the type each one expects.
 */
package app.ui.apply;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.example.omrg.data.api.EventForCheckinApply;

import ui.home.components.RefreshSuccessIndicatorKt;
import h1.Unit;
import app.home.HomeScreenKt;
import u1.Function2;

// Recompose restart block for composables taking a value, a flag and a callback.
public final class CheckinComposableWrapper implements Function2 {
    public final int caseIndex;
    public final boolean enabled;
    public final u1.a_2 content;
    public final Object value;
    public final int changedFlags;

    /**
     * This constructor fixes caseIndex at 2, which reaches the default branch and matches value
     * being a Modifier.
     */
    public CheckinComposableWrapper(Modifier v, u1.a_2 c, boolean e, int flags){
        this.value=v; this.enabled=e; this.content=c; this.changedFlags=flags; this.caseIndex=2; }
    public CheckinComposableWrapper(Object v, boolean e, u1.a_2 c, int flags, int index){
        // The index comes from the caller, and only 0 and 1 have their own branches.
        this.value=v; this.enabled=e; this.content=c; this.changedFlags=flags; this.caseIndex=index; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // ORing in 1 sets the force bit before updateChangedFlags, so the replayed call does not
        // skip for unchanged arguments.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        switch (caseIndex) {
            case 0:
                CheckinApplyScreenKt.EventCard((EventForCheckinApply) this.value, this.enabled, content, composer, changed);
                break;
            case 1:
                HomeScreenKt.WelcomeSection((String) this.value, this.enabled, content, composer, changed);
                break;
            default:
                // Unlike the other two branches, content is passed before enabled here, following
                // RefreshSuccessIndicator's parameter order.
                RefreshSuccessIndicatorKt.RefreshSuccessIndicator((Modifier) this.value, this.content, this.enabled, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
