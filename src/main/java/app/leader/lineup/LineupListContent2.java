/*
 * Draws the lineup list as a LazyColumn whose content lambda is cached in the composition. The
 * lambda hands count, selected index, expanded state, lineup state and items to LineupListContent,
 * which fills the LazyListScope. Only lineupState, items and count are compared when deciding
 * whether to rebuild the lambda; the selected-index and expanded-state holders are captured as
 * they are.
 */
package app.leader.lineup;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class LineupListContent2 implements Function2 {
    public final State $lineupState;
    public final List $items;
    public final int $count;
    public final MutableState $expandedState;
    public final MutableIntState $selectedIndex$delegate;

    /**
     * Parameter order differs from field order: count, selected index, expanded state, lineup
     * state, then items.
     */
    public LineupListContent2(int i, MutableIntState mutableIntState, MutableState mutableState, State state, List list) {
        this.$lineupState = state;
        this.$items = list;
        this.$count = i;
        this.$expandedState = mutableState;
        this.$selectedIndex$delegate = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        if ((i & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(866293913, i, -1, "com.example.omrg.ui.leader.LineupEditScreen.<anonymous> (LineupEditScreen.kt:190)");
        }
        // The list content is remembered and only rebuilt when one of its inputs changes
        $composer.startReplaceGroup(-996281465);
        // The non-short-circuit | makes every changed call run each time, so the composer reads
        // the same number of slots on every pass.
        boolean invalid = $composer.changed(this.$lineupState) | $composer.changedInstance(this.$items) | $composer.changed(this.$count);
        Object remembered = $composer.rememberedValue();
        // The Empty marker means nothing has been stored yet, as on the first composition.
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = (Function1<LazyListScope, Unit>) scope -> { LineupListContentKt.LineupListContent(scope, this.$count, this.$selectedIndex$delegate, this.$expandedState, this.$lineupState, this.$items); return Unit.INSTANCE; };
            $composer.updateRememberedValue(remembered);
        }
        Function1 listContent = (Function1) remembered;
        // Must pair with startReplaceGroup above; the group wraps both the comparison and the
        // cached lambda.
        $composer.endReplaceGroup();
        LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, listContent, $composer, 0, 255);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
