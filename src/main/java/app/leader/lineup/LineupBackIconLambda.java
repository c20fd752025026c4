/*
 * Draws the auto-mirrored back arrow through LeaderIcon for the lineup edit screen, with the same
 * body as LeaderBackIconLambda except for its trace key.
 */
package app.leader.lineup;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless back icon registered as backIconLambda in LineupEditSingletons. Its trace key matches that
 * registration key, so the two must change together.
 */
public final class LineupBackIconLambda implements Function2 {
    /**
     * One shared instance is enough because invoke reads only its two arguments and keeps no
     * fields.
     */
    public static final LineupBackIconLambda INSTANCE = new LineupBackIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // group is skipped and the earlier icon stays.
        if ((i & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2128913306, i, -1, "com.example.omrg.ui.leader.ComposableSingletons$LineupEditScreenKt.lambda-2.<anonymous> (LineupEditScreen.kt:61)");
        }
        LeaderIconKt.LeaderIcon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", 0f, $composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
