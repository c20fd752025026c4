/*
 * Stateless composable body that draws the back arrow through AuthIcon; its one shared instance is
 * wrapped by ComposableSingletons.backIconLambda under the same key as its trace marker.
 */
package app.ui.auth;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class BackArrowIcon implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public static final BackArrowIcon instance = new BackArrowIcon();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int intValue = ((Number) p1).intValue();
        // Skipped when the low two flag bits are 2 and the composer allows skipping, since nothing
        // captured can change.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1792363565, intValue, -1, "com.example.omrg.ui.auth.ComposableSingletons$CompleteProfileScreenKt.lambda-2.<anonymous> (CompleteProfileScreen.kt:44)");
            }

            // The auto-mirrored arrow flips in right-to-left layouts; "返回" is passed as its
            // content description.
            AuthComponentsKt.AuthIcon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}
