/*
 * Draws one of two composable bodies and casts the stored fields back to the types each
 * constructor accepted. Variant 0 remembers a SubmitActionHandler over the check-in view model and
 * four MutableStates, and shows it on a TextButton. Variant 1 builds a remembered back icon from
 * the stored back function and passes it, with a prebuilt title and fresh TopBarActions, to
 * ScreenTopBar. Both return Unit.
 */
package app.ui.apply;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import checkin.CheckinComposables;
import checkin.CheckinViewModel;
import checkin.TopBarActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Two composable bodies picked by constructor. The apply CheckinViewModel constructor sets variant
 * 0, the apply confirm button. The CheckinViewModel constructor sets variant 1, the check-in top
 * bar. Field types differ per variant.
 */
public final class CheckinComposableLambda implements Function2 {

    /**
     * Fixed by whichever constructor ran, so it is 0 or 1; invoke treats any non-zero value as the
     * top bar.
     */
    public final int variant;

    /**
     * Holds an app.ui.apply.CheckinViewModel in variant 0 and the back Function0 in variant 1.
     */
    public final Object target;

    public final MutableState state;

    /**
     * Holds a MutableState in variant 0 and a checkin.CheckinViewModel in variant 1.
     */
    public final Object second;

    /**
     * Declared as State, but variant 0 stores MutableStates here and casts them back when it
     * builds the submit handler.
     */
    public final State third;

    public final State fourth;

    public CheckinComposableLambda(app.ui.apply.CheckinViewModel target, MutableState state, MutableState second, MutableState third, MutableState fourth) {
        variant = 0;
        this.target = target;
        this.state = state;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * In variant 1 the view model comes second and state third among the arguments; third and
     * fourth may be plain State because this branch never casts them.
     */
    public CheckinComposableLambda(Function0 target, CheckinViewModel second, MutableState state, State third, State fourth) {
        variant = 1;
        this.target = target;
        this.second = second;
        this.state = state;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {

        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) p0;
                    int changed = ((Number) p1).intValue();
                    // When the low two flag bits equal 2 and the composer is skipping, the whole
                    // group is skipped.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(907745480, changed, -1, "com.example.omrg.ui.apply.CheckinApplyScreen.<anonymous> (CheckinApplyScreen.kt:203)");
                        }

                        composer.startReplaceGroup(402583880);
                        app.ui.apply.CheckinViewModel checkinVm = (app.ui.apply.CheckinViewModel) this.target;
                        boolean changedInstance = composer.changedInstance(checkinVm);
                        Object confirmAction = composer.rememberedValue();
                        // Only a new view model instance, or an empty slot on the first pass,
                        // rebuilds the handler; new MutableState objects passed with the same view
                        // model keep the old handler.
                        if (changedInstance || confirmAction == Composer.Companion.getEmpty()) {
                            MutableState second = (MutableState) this.second;
                            MutableState state = this.state;
                            MutableState third = (MutableState) this.third;
                            MutableState fourth = (MutableState) this.fourth;
                            // The handler receives state before second, so its argument order
                            // differs from this class's field order.
                            confirmAction = new SubmitActionHandler(checkinVm, state, second, third, fourth, 1);
                            composer.updateRememberedValue(confirmAction);
                        }

                        Function0 onClick = (Function0) confirmAction;
                        // The replace group must close before TextButton runs, so the slot stays
                        // balanced.
                        composer.endReplaceGroup();
                        ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) ApplyComposables.confirmLabel, composer,
                                805306368, 510);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p0;
                    int changed = ((Number) p1).intValue();
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1911447286, changed, -1, "com.example.omrg.ui.checkin.CheckinScreen.<anonymous> (CheckinScreen.kt:60)");
                        }
                        Function2 title = CheckinComposables.title;
                        Function0 onBack = (Function0) this.target;
                        // The back icon wraps the stored back function in ScreenContentLambda kind
                        // 8 and is remembered under a fixed key.
                        ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(1231644656, true,
                                new ScreenContentLambda(8, onBack), composer, 54);
                        CheckinViewModel checkinVm = (CheckinViewModel) this.second;
                        State third = this.third;
                        State fourth = this.fourth;
                        MutableState state = this.state;
                        // The title is a shared prebuilt lambda. The actions are TopBarActions
                        // kind 0, called by the Kotlin top bar as a member.
                        ScreenTopBarKt.ScreenTopBar(title, (Function2) navigationIcon,
                                new TopBarActions(0, third, state, checkinVm, fourth),
                                composer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }


}
