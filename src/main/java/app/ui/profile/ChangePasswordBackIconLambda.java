/*
 * Composes the back-arrow icon for the change-password screen by passing the auto-mirrored
 * ArrowBack vector and the description "返回" to ProfileIcon. ComposableSingletons registers this
 * instance under key 1923286997, the same key given to traceEventStart.
 */
package app.ui.profile;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChangePasswordBackIconLambda implements Function2 {
    public static final ChangePasswordBackIconLambda INSTANCE = new ChangePasswordBackIconLambda();

    public ChangePasswordBackIconLambda() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Recomposes unless the low two bits of changed are exactly 2 and the composer allows
        // skipping. For example, changed = 6 gives 6 & 3 = 2, so a skipping composer jumps to the
        // group end instead.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Trace start and end are each guarded by the same check, so they pair up only while a
            // trace is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1923286997, changed, -1, "com.example.omrg.ui.profile.ComposableSingletons$ChangePasswordScreenKt.lambda-2.<anonymous> (ChangePasswordScreen.kt:68)");
            }
            ProfileIconsKt.ProfileIcon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
