/*
 * Restart body that calls one composable again with a stored argument and the original changed
 * flags: variant 0 calls MessageText, 1 calls StatusText, and any other value calls AppTheme. The
 * Composer comes from p0; p1 is ignored.
 */
package app.ui.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import checkin.CheckinScreenKt;
import app.ui.theme.ThemeKt;

public final class ComposableDelegate implements u1.e_2 {

    public final int variant;

    /**
     * A String for variants 0 and 1 and a ComposableLambda for the default; the wrong type fails
     * the cast in invoke.
     */
    public final Object argument;

    public final int changed;

    public ComposableDelegate(Object argument, int changed, int variant) {

        this.variant = variant;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int variant = this.variant;
        Composer composer = (Composer) p0;
        switch (variant) {
            case 0:
                {
                    // OR-ing in 1 sets the lowest flag bit before updateChangedFlags adjusts the
                    // flags for the repeated call.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    AuthComponentsKt.MessageText((String) this.argument, composer, updateChangedFlags);
                    return h1.q_2.a;
                }
            case 1:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    CheckinScreenKt.StatusText((String) this.argument, composer, updateChangedFlags);
                    return h1.q_2.a;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ThemeKt.AppTheme((ComposableLambda) this.argument, composer, updateChangedFlags);
                    return h1.q_2.a;
                }
        }
    }

}
