/*
 * Trailing icon for the register screen's password field; it picks VisibilityOff and "隐藏密码" while
 * passwordVisible is true, and Visibility and "显示密码" while it is false. It reads the flag but
 * never writes it.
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

public final class RegisterPasswordIcon implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Because the flag is read inside composition, changing it elsewhere makes this icon
     * recompose.
     */
    public final MutableState passwordVisible;

    public RegisterPasswordIcon(MutableState mutableState) {

        this.passwordVisible = mutableState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int intValue = ((Number) p1).intValue();
        // Skipped when the low two flag bits equal 2 and the composer reports it can skip.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2048278364, intValue, -1, "com.example.omrg.ui.auth.RegisterScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RegisterScreen.kt:212)");
            }

            State state = this.passwordVisible;
            // Both the image and the content description branch on the same flag value, so a true
            // flag gives the hide pair and a false flag the show pair.
            AuthComponentsKt.AuthIcon(((Boolean) state.getValue()).booleanValue() ? VisibilityOffKt.getVisibilityOff(Icons.INSTANCE.getDefault()) : VisibilityKt.getVisibility(Icons.INSTANCE.getDefault()), ((Boolean) state.getValue()).booleanValue() ? "隐藏密码" : "显示密码", composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
