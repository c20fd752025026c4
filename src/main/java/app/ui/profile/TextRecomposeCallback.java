/*
 * Re-runs one of two text sections with a captured title, content and flags. An $r8$classId of 0
 * selects PolicySection and any other value selects AgreementSection. Each path sets bit 0 of the
 * stored flags and passes them through updateChangedFlags, and the second argument is only cast to
 * Integer.
 */
package app.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRecomposeCallback implements Function2 {

    public final int $r8$classId;
    public final String $title;
    public final String $content;
    public final int $$changed;

    /**
     * Takes the title, content, flags, then the id; the two strings are passed on in that same
     * order.
     */
    public TextRecomposeCallback(String str, String str2, int i3, int i4) {
        this.$r8$classId = i4;
        this.$title = str;
        this.$content = str2;
        this.$$changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (classId) {
            case 0:
                // OR-ing with 1 turns flags 4 into 5, for example, before updateChangedFlags
                // adjusts them.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PrivacyPolicyScreenKt.PolicySection(this.$title, this.$content, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            // Every id except 0 reaches AgreementSection, so an unexpected id still draws a
            // section instead of failing.
            default:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                UserAgreementScreenKt.AgreementSection(this.$title, this.$content, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
