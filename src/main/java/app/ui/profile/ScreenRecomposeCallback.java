/*
 * Re-runs one of two full screens with a captured Function0 and stored flags. An $r8$classId of 0
 * selects PrivacyPolicyScreen and any other value selects UserAgreementScreen. Both paths set bit
 * 0 of the flags and pass them through updateChangedFlags.
 */
package app.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenRecomposeCallback implements Function2 {

    public final int $r8$classId;
    public final Function0 $content;
    public final int $$changed;

    /**
     * Takes the flags first, then the id, then the content, which differs from the field order;
     * swapping the ints would pick the wrong screen.
     */
    public ScreenRecomposeCallback(int i3, int i4, Function0 composeNodeFactory) {
        this.$r8$classId = i4;
        this.$content = composeNodeFactory;
        this.$$changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (classId) {
            case 0:
                // Flags 2, for example, become 3 after the OR, before updateChangedFlags adjusts
                // them.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PrivacyPolicyScreenKt.PrivacyPolicyScreen(this.$content, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            // Any id other than 0, such as 1 or 7, lands here.
            default:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                UserAgreementScreenKt.UserAgreementScreen(this.$content, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
