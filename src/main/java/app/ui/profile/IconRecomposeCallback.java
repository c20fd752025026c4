/*
 * Re-runs ProfileScreenKt.ProfileMenuItem with the icon, two strings, click handler and two ints
 * captured at construction, using the composer it is handed. The second argument is only cast to
 * Integer and unboxed; it must be a non-null Integer but its value is ignored.
 */
package app.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconRecomposeCallback implements Function2 {

    public final ImageVector $icon;
    public final String $$defaultValue;
    public final String $label;
    public final Function0 $onClick;
    public final int $flags;
    /**
     * Passed unchanged as ProfileMenuItem's last argument, while $flags goes through
     * updateChangedFlags first.
     */
    public final int $textColor$delegate;

    public IconRecomposeCallback(ImageVector imageVector, String str, String str2, Function0 composeNodeFactory, int i3, int i4) {
        this.$icon = imageVector;
        this.$$defaultValue = str;
        this.$label = str2;
        this.$onClick = composeNodeFactory;
        this.$flags = i3;
        this.$textColor$delegate = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing with 1 sets bit 0 before updateChangedFlags adjusts the flags for this call; for
        // example, flags 4 become 5.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
        ProfileScreenKt.ProfileMenuItem(this.$icon, this.$$defaultValue, this.$label, this.$onClick, composer, iUpdateChangedFlags, this.$textColor$delegate);
        return Unit.INSTANCE;
    }
}
