/*
 * Composable body that draws a Material 3 TextButton which calls the captured $onClose when
 * clicked, with ProfileLambdas.closeLabel as its content. It uses the same skip check and tracing
 * pair as the other bodies in this package.
 */
package app.ui.profile;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogConfirmButton implements Function2 {
    public final Function0 $onClose;

    public DialogConfirmButton(Function0 composeNodeFactory) {
        this.$onClose = composeNodeFactory;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument carries the changed flags and must be a Number, or the cast throws.
        int i3 = ((Number) obj2).intValue();
        if ((i3 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1271979606, i3, -1, "com.example.omrg.ui.profile.MultiEventRoleDetailsDialog.<anonymous> (ProfileScreen.kt:456)");
            }
            ComposableLambda composableLambda = ProfileLambdas.closeLabel;
            // Only the click handler and the label come from this class; every other TextButton
            // argument is a constant.
            ButtonKt.TextButton(this.$onClose, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) composableLambda, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
