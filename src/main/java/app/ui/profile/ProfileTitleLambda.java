package app.ui.profile;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import functions.NodeUpdateBlock;

import core.Unit;

/**
 * Small "双角色" label using the labelSmall style and the onTertiaryContainer colour, with 6 dp
 * horizontal and 2 dp vertical padding.
 */
public final class ProfileTitleLambda implements NodeUpdateBlock {
    public static final ProfileTitleLambda INSTANCE = new ProfileTitleLambda();

    public ProfileTitleLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i3 = ((Number) obj2).intValue();
        // Skips only when the low two bits of the change mask equal 2 and the composer allows
        // skipping.
        if ((i3 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1353233810, i3, -1, "com.example.omrg.ui.profile.ComposableSingletons$ProfileScreenKt.lambda-12.<anonymous> (ProfileScreen.kt:526)");
            }
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i4 = MaterialTheme.$stable;
            TextStyle textStyleLabelSmall = materialTheme.getTypography(composer, i4).getLabelSmall();
            long onTertiaryContainer_0d7_KjU = materialTheme.getColorScheme(composer, i4).getOnTertiaryContainer_0d7_KjU();
            // Default mask 65528 (0xFFF8) defaults arguments 3 to 15 and keeps text, modifier,
            // colour and the style at index 16. The value 54 marks the first two arguments as
            // static.
            TextKt.Text__4IGK_g("双角色", PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(6), Dp.constructor_impl((float) 2)), onTertiaryContainer_0d7_KjU, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleLabelSmall, composer, 54, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
