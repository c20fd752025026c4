/*
 * Draws the content of the check-in screen's filter button: a badge whose transparency depends on
 * the table and date filter states, followed by the filter-list icon. Both states are read during
 * composition, so a change to either one recomposes this content.
 */
package checkin;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FilterListKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;
import app.leader.lineup.LeaderIconKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Badge over the filter icon; it has primary colour while a table or a date filter is set.
 */
public final class FilterBadgeContent implements Function2 {
    public final /* synthetic */ State $tableState;
    public final /* synthetic */ State $dateState;

    public FilterBadgeContent(State state, State state2) {
        this.$tableState = state;
        this.$dateState = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the changed mask equal 2 when no input changed; together with a
        // skipping composer, this skips the whole group.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Trace events are emitted only while a trace is running, and the start and end
                // are paired inside the same else branch.
                ComposerKt.traceEventStart(542908228, intValue, -1, "com.example.omrg.ui.checkin.CheckinScreen.<anonymous>.<anonymous>.<anonymous> (CheckinScreen.kt:70)");
            }
            composer.startReplaceGroup(-1539977838);
            State state = this.$tableState;
            Integer num = (Integer) state.getValue();
            State state2 = this.$dateState;
            // When both filters are null the badge is transparent, so it stays laid out
            // but cannot be seen.
            boolean transparent = num == null && ((String) state2.getValue()) == null;
            composer.endReplaceGroup();
            // The same two states are handed again to a SlotContent of kind 0, which is passed as
            // the badge's slot.
            CheckinBadgeKt.FilterBadge(transparent, new SlotContent(0, state, state2), composer, 0);
            LeaderIconKt.LeaderIcon(FilterListKt.getFilterList(Icons.INSTANCE.getDefault()), "筛选", 0f, composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return unit;
    }
}
