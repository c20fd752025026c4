/*
 * Stateless composable body that draws the auto-mirrored ArrowBack icon through
 * ProfileIconsKt.ProfileIcon, with a fixed description string, inside the usual skip check and
 * tracing pair.
 */
package app.ui.profile;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/* compiled from: PrivacyPolicyScreen.kt */
public final class PrivacyPolicyBackIcon implements Function2 {
    /**
     * PrivacyPolicyLambdas wraps this instance under key 353725024, the same key this body passes
     * when tracing.
     */
    public static final PrivacyPolicyBackIcon INSTANCE = new PrivacyPolicyBackIcon();

    public PrivacyPolicyBackIcon() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int length = ((Number) obj2).intValue();
        // With flags whose low bits are 2 and skipping allowed, the arrow drawn last time is kept.
        if ((length & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(353725024, length, -1, "com.example.omrg.ui.profile.ComposableSingletons$PrivacyPolicyScreenKt.lambda-2.<anonymous> (PrivacyPolicyScreen.kt:30)");
            }
            // The auto-mirrored arrow flips in right-to-left layouts, so no direction check is
            // needed here; 48 is passed as ProfileIcon's changed flags.
            ProfileIconsKt.ProfileIcon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
