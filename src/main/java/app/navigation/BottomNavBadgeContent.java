/*
 * Composable body for one bottom navigation entry. When run, it draws a Material 3 BadgedBox. The
 * badge slot is a NavBadge built from the captured count, and the content slot is a NavIconContent
 * for the captured destination. Both slots go through rememberComposableLambda, so each keeps its
 * identity across recompositions of this body.
 */
package app.navigation;

import components.NavIconContent;

import androidx.compose.material3.BadgeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* compiled from: BottomNavBar.kt */
public final class BottomNavBadgeContent implements Function2<Composer, Integer, Unit> {

    public final int $count;
    public final NavItem $destination;

    public BottomNavBadgeContent(int count, NavItem destination) {
        this.$count = count;
        this.$destination = destination;
    }

    @Override
    public final Unit invoke(Composer composer, Integer $changed) {
        // The body is skipped when the low two bits of the changed flags equal 2 (for example 6 &
        // 3 = 2) and the composer reports that it may skip; the output drawn last time then stays.
        if (($changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing runs only while a trace is active, and the start and end calls must stay
            // paired around the drawing code.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(329932454, $changed, -1, "com.example.omrg.ui.navigation.BottomNavBar.<anonymous>.<anonymous>.<anonymous> (BottomNavBar.kt:114)");
            }
            // The first slot is the badge built from $count and the third is the icon for
            // $destination; the null in the middle leaves BadgedBox's modifier at its default.
            BadgeKt.BadgedBox((Function3) ComposableLambdaKt.rememberComposableLambda(1261107502, true, new NavBadge(this.$count, 1), composer, 54),
                    null, (Function3) ComposableLambdaKt.rememberComposableLambda(-631577108, true, new NavIconContent(2, this.$destination), composer, 54),
                    composer, 390, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
