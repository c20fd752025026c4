/*
 * Stateless composable body, shared through INSTANCE, that draws ProfileIconsKt.DualRoleLabel with
 * one fixed string literal, wrapped in the usual skip check and tracing pair.
 */
package app.ui.profile;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DualRoleLabelLambda implements Function2 {
    /**
     * One instance is enough because invoke reads no fields; ProfileLambdas wraps this object as
     * dualRoleLabel.
     */
    public static final DualRoleLabelLambda INSTANCE = new DualRoleLabelLambda();

    public DualRoleLabelLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i3 = ((Number) obj2).intValue();
        // With flags such as 2 and skipping allowed, the label drawn last time is reused and
        // DualRoleLabel is not called.
        if ((i3 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1353233810, i3, -1, "com.example.omrg.ui.profile.ComposableSingletons$ProfileScreenKt.lambda-12.<anonymous> (ProfileScreen.kt:526)");
            }
            // The text is a constant, so the output never varies, and 6 is passed as
            // DualRoleLabel's changed flags.
            ProfileIconsKt.DualRoleLabel("双角色", composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
