/*
 * Re-runs ProfileScreenKt.ProfileMenuDivider with the composer it is handed. Bit 0 of the stored
 * flags is set first (0 becomes 1) and the result is passed through updateChangedFlags. The second
 * argument is only cast to Integer, so it must be a non-null Integer.
 */
package app.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeCallback implements Function2 {
    public final int changedFlags1;

    public RecomposeCallback(int i3) {
        this.changedFlags1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ProfileScreenKt.ProfileMenuDivider(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1));
        return Unit.INSTANCE;
    }
}
