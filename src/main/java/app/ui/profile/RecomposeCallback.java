package app.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import core.Unit;
import functions.NodeUpdateBlock;

/**
 * Restart callback for profileMenuDivider.
 */
public final class RecomposeCallback implements NodeUpdateBlock {
    public final int changedFlags1;

    public RecomposeCallback(int i3) {
        this.changedFlags1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing in 1 sets the force bit, so the restarted divider does not skip.
        ProfileScreenKt.profileMenuDivider(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1));
        return Unit.INSTANCE;
    }
}
