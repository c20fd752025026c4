package checkin;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FilterListKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

/**
 * Badge over the filter icon; it has primary colour while a count or a label is set.
 */
public final class FilterBadgeContent implements u1.e_2 {
    public final /* synthetic */ State $countState;
    public final /* synthetic */ State $labelState;

    public FilterBadgeContent(State state, State state2) {
        this.$countState = state;
        this.$labelState = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h1.q_2 unit = h1.q_2.a;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the low bits of the changed flags equal 2 and the composer
        // allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(542908228, intValue, -1, "com.example.omrg.ui.checkin.CheckinScreen.<anonymous>.<anonymous>.<anonymous> (CheckinScreen.kt:70)");
            }
            // Moves the badge 8dp right and 8dp up so it sits on the icon's corner.
            Modifier modifierOffset_VpY3zN4 = OffsetKt.offset_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(8), Dp.constructor_impl(-8));
            // Keeps the colour lookup in its own group so the theme read below stays keyed on each
            // pass.
            composer.startReplaceGroup(-1539977838);
            State state = this.$countState;
            Integer num = (Integer) state.getValue();
            State state2 = this.$labelState;
            // When both count and label are null the badge is transparent, so it stays laid out
            // but cannot be seen.
            long transparent_0d7_KjU = (num == null && ((String) state2.getValue()) == null) ? Color.Companion.getTransparent_0d7_KjU() : MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU();
            composer.endReplaceGroup();
            BadgeKt.Badge_eopBjH0(modifierOffset_VpY3zN4, transparent_0d7_KjU, 0L, ComposableLambdaKt.rememberComposableLambda(-591352079, true, new CheckinScreenKtx(0, state, state2), composer, 54), composer, 3078, 4);
            // The string is the icon's content description for accessibility.
            IconKt.Icon_ww6aTOc(FilterListKt.getFilterList(Icons.INSTANCE.getDefault()), "筛选", (Modifier) null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return unit;
    }
}
