/*
 * Trailing icon for the confirm-password field: when passwordVisible is true it shows
 * VisibilityOff with "隐藏密码", and when it is false it shows Visibility with "显示密码". It only reads
 * the flag and never changes it.
 */
package app.ui.auth;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class RegisterConfirmPasswordIcon implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Read during composition, so a new value schedules this icon to redraw.
     */
    public final MutableState passwordVisible;

    public RegisterConfirmPasswordIcon(MutableState mutableState) {

        this.passwordVisible = mutableState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int intValue = ((Number) p1).intValue();
        // Skipped when the low two flag bits equal 2 and the composer allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-753859517, intValue, -1, "com.example.omrg.ui.auth.RegisterScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RegisterScreen.kt:248)");
            }

            State state = this.passwordVisible;
            // The icon and its description come from the same flag, so they always agree: true
            // shows the hide option, false shows the show option.
            AuthComponentsKt.AuthIcon(((Boolean) state.getValue()).booleanValue() ? VisibilityOffKt.getVisibilityOff(Icons.INSTANCE.getDefault()) : VisibilityKt.getVisibility(Icons.INSTANCE.getDefault()), ((Boolean) state.getValue()).booleanValue() ? "隐藏密码" : "显示密码", composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}
