/*
 * Replays one of two form composables when Compose restarts a recompose scope. invoke takes the
 * Composer from its first argument, ignores the second, and passes the captured fields to
 * LeaderApplyComponents.FormFields when caseIndex is 0, or to RefereeApplyScreensKt.FormStep
 * otherwise. Each constructor fixes caseIndex to match the types it stores, so the casts in invoke
 * line up with what was captured.
 */
package app.ui.apply;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.example.omrg.data.model.EventForRefereeApply;

import h1.Unit;
import h1.d_2;
import u1.Function2;

// Recompose restart block for the leader and referee application form composables.
public final class ApplyComposableWrapper implements Function2 {
    /**
     * The first constructor sets 0, which selects FormFields; the second sets 1, which falls to
     * the default branch.
     */
    public final int caseIndex;
    public final Object item;
    public final String name;
    public final String label;
    public final boolean selected;
    public final String subtitle;
    public final d_2 action;
    public final Modifier modifier;
    public final int changedFlags;

    public ApplyComposableWrapper(String n, String l, boolean s, String sub,
                                  u1.c_2 i, u1.a_2 a, Modifier mod, int flags) {
        this.name=n; this.label=l; this.selected=s; this.subtitle=sub;
        this.item=i; this.action=a; this.modifier=mod; this.changedFlags=flags; this.caseIndex=0;
    }
    public ApplyComposableWrapper(EventForRefereeApply i, String n, String l, boolean s, String sub,
                                  u1.f_2 a, Modifier mod, int flags) {
        this.item=i; this.name=n; this.label=l; this.selected=s; this.subtitle=sub;
        this.action=a; this.modifier=mod; this.changedFlags=flags; this.caseIndex=1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // ORing in 1 sets the force bit before updateChangedFlags, so the replayed composable runs
        // its body instead of skipping on unchanged arguments.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

        switch (caseIndex) {
            case 0:
                // item and action are cast back to u1.c_2 and u1.a_2, the types the first
                // constructor stored; only that constructor produces caseIndex 0.
                LeaderApplyComponents.FormFields(
                        this.name, label, selected, subtitle,
                        (u1.c_2) this.item,
                        (u1.a_2) action, modifier, composer, changed);
                break;
            default:
                RefereeApplyScreensKt.FormStep(
                        (EventForRefereeApply) this.item,
                        this.name, label, selected, subtitle,
                        (u1.f_2) action, modifier, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
