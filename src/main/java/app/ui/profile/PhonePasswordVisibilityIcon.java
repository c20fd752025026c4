/*
 * Composable body for a trailing icon driven by a Boolean MutableState. It picks VisibilityOff
 * with one fixed description when the state is true, and Visibility with another when it is false.
 * It matches PasswordVisibilityIcon in logic and differs only in the state it is given and its
 * trace key.
 */
package app.ui.profile;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: ChangePhoneScreen.kt */
public final class PhonePasswordVisibilityIcon implements Function2 {
    /**
     * Read on every pass and never written here; it must hold a non-null Boolean or unboxing
     * fails.
     */
    public final MutableState passwordVisible$delegate;

    public PhonePasswordVisibilityIcon(MutableState mutableState) {
        this.passwordVisible$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int length = ((Number) obj2).intValue();
        // A pass is skipped only when the low two bits of the flags equal 2 and the composer
        // allows skipping; for example, flags 3 force a redraw.
        if ((length & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-585893270, length, -1, "com.example.omrg.ui.profile.ChangePhoneScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChangePhoneScreen.kt:98)");
            }
            State state = this.passwordVisible$delegate;
            // One Boolean decides both arguments, so the icon and its description can never
            // disagree within a pass.
            ProfileIconsKt.ProfileIcon(((Boolean) state.getValue()).booleanValue() ? VisibilityOffKt.getVisibilityOff(Icons.INSTANCE.getDefault()) : VisibilityKt.getVisibility(Icons.INSTANCE.getDefault()), ((Boolean) state.getValue()).booleanValue() ? "隐藏密码" : "显示密码", composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
