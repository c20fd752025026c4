/*
 * Restart body for SmsCodeInput: it keeps every argument of an earlier call and, when invoked with
 * a Composer as p0, calls SmsCodeInput again with the same values in the same order; p1 is
 * ignored.
 */
package app.ui.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposableInvoker implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final String value;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final int countdown;
    public final boolean sending;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onAction;
    public final String label;
    public final Modifier modifier;
    /**
     * Changed flags of the earlier call; invoke ORs in 1 and passes the result through
     * updateChangedFlags.
     */
    public final int changed;

    /**
     * The parameters map in order to value, onValueChange, countdown, sending, enabled, onAction,
     * label, modifier and changed.
     */
    public ComposableInvoker(String str, kotlin.jvm.functions.Function1 onValueChange, int i, boolean z, boolean z2, kotlin.jvm.functions.Function0 onAction, String str2, Modifier modifier, int i2) {

        this.value = str;
        this.onValueChange = onValueChange;
        this.countdown = i;
        this.sending = z;
        this.enabled = z2;
        this.onAction = onAction;
        this.label = str2;
        this.modifier = modifier;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {

        Composer composer = (Composer) p0;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String label = this.label;
        Modifier modifier = this.modifier;
        // The trailing 0 is fixed and is not taken from any field.
        RegisterScreenKt.SmsCodeInput(value, onValueChange, countdown, sending, enabled, onAction, label, modifier, composer, updateChangedFlags, 0);
        return kotlin.Unit.INSTANCE;
    }

}
