/*
 * One Function2 class carries three composable bodies, chosen by switching_field. Variant 0 draws
 * an IconButton with a remembered click handler. Variant 1 draws ScreenTopBar, with a title slot
 * and a variant-0 copy of itself as the second slot. Any other value draws a TextButton with a
 * remembered DismissAction. Variant 1 builds variant 0 from its own three fields, so the top bar
 * button shares the same state, handler and view model. Each call takes the Composer as p0 and the
 * changed flags as p1, and returns Unit.
 */
package app.ui.apply;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ApplyComposableLambda implements Function2 {

    /**
     * Selects the body in invoke; 0 and 1 are explicit, and every other value falls to the dismiss
     * button.
     */
    public final int switching_field;

    /**
     * For variants 0 and 1, state is a read-only State, first is a Function0 and second is a
     * LeaderApplyViewModel; the default branch casts all three to MutableState, so callers must
     * pass types that match the variant or the casts fail.
     */
    public final State state;

    public final Object first;

    public final Object second;

    public ApplyComposableLambda(State state, Object first, Object second, int switching_field) {
        this.switching_field = switching_field;
        this.state = state;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (switching_field) {
            case 0:
                {
                    Composer composer = (Composer) p0;
                    int intValue = ((Number) p1).intValue();
                    // When the low two flag bits equal 2 and the composer reports it may skip,
                    // nothing is redrawn and the previous output of the group is kept.
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Trace start and end run only while a composition trace is being
                        // recorded, and always as a pair around the body.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1577740478, intValue, -1, "com.example.omrg.ui.apply.LeaderApplyScreen.<anonymous>.<anonymous> (LeaderApplyScreen.kt:55)");
                        }
                        composer.startReplaceGroup(-1008031501);
                        State state = this.state;
                        boolean changed = composer.changed(state);
                        Function0 clickHandler = (Function0) this.first;
                        boolean changedHandler = changed | composer.changed(clickHandler);
                        LeaderApplyViewModel applyVm = (LeaderApplyViewModel) this.second;
                        boolean changedAll = changedHandler | composer.changedInstance(applyVm);
                        Object nextSlot = composer.rememberedValue();
                        // The handler is rebuilt when state, the click function or the view model
                        // instance differs from the last composition, or on the first pass when
                        // the slot is empty; otherwise the same object is reused, so IconButton
                        // sees a stable onClick.
                        if (changedAll || nextSlot == Composer.Companion.getEmpty()) {
                            nextSlot = new ActionClickHandler(clickHandler, applyVm, state, 1);
                            composer.updateRememberedValue(nextSlot);
                        }
                        Function0 onClick = (Function0) nextSlot;
                        // The replace group opened above must be closed before IconButton runs, so
                        // the remembered slot stays in its own group.
                        composer.endReplaceGroup();
                        IconButtonKt.IconButton(onClick, null, false, null, null, (Function2) LeaderApplyLambdas.backIcon, composer, 196608, 30);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) p0;
                    int intValue = ((Number) p1).intValue();
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(572850120, intValue, -1, "com.example.omrg.ui.apply.LeaderApplyScreen.<anonymous> (LeaderApplyScreen.kt:44)");
                        }
                        State state = this.state;
                        // The first ScreenTopBar slot is a remembered lambda over TitleLambda with
                        // the shared state.
                        ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(-2064814204, true,
                                ScreenTopBarKt.TitleLambda(state, 0), composer, 54);
                        LeaderApplyViewModel applyVm = (LeaderApplyViewModel) this.second;
                        ScreenTopBarKt.ScreenTopBar((Function2) navigationIcon,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-1577740478, true,
                                new ApplyComposableLambda(state, (Function0) this.first, applyVm, 0), composer, 54),
                                composer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p0;
                    int intValue = ((Number) p1).intValue();
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-861726134, intValue, -1, "com.example.omrg.ui.apply.CheckinApplyScreen.<anonymous> (CheckinApplyScreen.kt:222)");
                        }
                        composer.startReplaceGroup(402605135);
                        Object nextSlot = composer.rememberedValue();
                        // Unlike variant 0, this runs no changed checks: the DismissAction is
                        // built once per slot and keeps the first three MutableStates it saw.
                        if (nextSlot == Composer.Companion.getEmpty()) {
                            nextSlot = new DismissAction((MutableState) this.state, (MutableState) this.first, (MutableState) this.second, 2);
                            composer.updateRememberedValue(nextSlot);
                        }
                        Function0 onClick = (Function0) nextSlot;
                        composer.endReplaceGroup();
                        ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) ApplyComposables.dismissLabel, composer,
                                805306374, 510);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }

}
