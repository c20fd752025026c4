/*
 * Draws a back-arrow icon through LeaderIcon, as one stateless shared INSTANCE that
 * LeaderMatchListSingletons registers under key -1627183372, the same key its trace event uses.
 */
package app.leader.lineup;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LeaderBackIconLambda implements Function2 {
    public static final LeaderBackIconLambda INSTANCE = new LeaderBackIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // earlier output is kept and nothing is drawn.
        if ((i & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The start and end trace calls are both gated by isTraceInProgress, so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1627183372, i, -1, "com.example.omrg.ui.leader.ComposableSingletons$LeaderMatchListScreenKt.lambda-2.<anonymous> (LeaderMatchListScreen.kt:37)");
        }
        LeaderIconKt.LeaderIcon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", 0f, $composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
