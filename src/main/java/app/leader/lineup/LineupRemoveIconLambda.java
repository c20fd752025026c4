/*
 * Draws the default close icon through LeaderIcon as one stateless shared INSTANCE, skipping when
 * the composer allows and tracing only while tracing is active.
 */
package app.leader.lineup;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Close icon drawn at 16 dp. It is registered as removeIconLambda in LineupEditSingletons under the same
 * key as its trace event.
 */
public final class LineupRemoveIconLambda implements Function2 {
    public static final LineupRemoveIconLambda INSTANCE = new LineupRemoveIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // When the low two bits of the changed flags equal 2 and skipping is allowed, the earlier
        // icon is kept and LeaderIcon is not called.
        if ((i & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1180720300, i, -1, "com.example.omrg.ui.leader.ComposableSingletons$LineupEditScreenKt.lambda-8.<anonymous> (LineupEditScreen.kt:275)");
        }
        // Unlike the two back icons, which pass 0f, this passes 16f as LeaderIcon's third
        // argument, along with a different final integer.
        LeaderIconKt.LeaderIcon(CloseKt.getClose(Icons.INSTANCE.getDefault()), "移除", 16f, $composer, 432);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
