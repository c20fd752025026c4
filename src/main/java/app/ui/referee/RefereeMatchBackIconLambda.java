/*
 * Composes the back-arrow icon for the referee match list by passing the auto-mirrored ArrowBack
 * vector and the description "返回" to RefereeIcon. RefereeComposableSingletons registers this
 * instance under key -600883600, the same key given to traceEventStart.
 */
package app.ui.referee;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefereeMatchBackIconLambda implements Function2 {
    public static final RefereeMatchBackIconLambda INSTANCE = new RefereeMatchBackIconLambda();

    public RefereeMatchBackIconLambda() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Recomposes unless the low two bits of changed are exactly 2 and the composer is
        // skipping. For example, changed = 7 gives 7 & 3 = 3, so the icon is composed even when
        // skipping is allowed.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-600883600, changed, -1, "com.example.omrg.ui.referee.ComposableSingletons$RefereeMatchListScreenKt.lambda-2.<anonymous> (RefereeMatchListScreen.kt:38)");
            }
            // 48 marks the fixed description as static.
            RefereeIconsKt.RefereeIcon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
