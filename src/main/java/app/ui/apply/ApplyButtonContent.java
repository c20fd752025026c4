/*
 * Draws a text button that submits the check-in inputs and whose label is drawn by
 * SubmitLabelLambda from the same submit state. The click handler is a SubmitActionHandler held in
 * the composer's remembered slot. It is rebuilt only when the view model instance or either input
 * string changes. The replace group around that lookup must close before the button is emitted.
 * The two mutable states are passed to the handler but are not compared, so replacing only them
 * keeps the cached handler.
 */
package app.ui.apply;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Submit button of the check-in apply screen; disabled while a submission is in progress.
public final class ApplyButtonContent implements Function2 {
    public final CheckinViewModel viewModel;
    /**
     * Handed to SubmitActionHandler together with secondaryState; neither is checked when deciding
     * whether to rebuild the handler.
     */
    public final MutableState primaryState;
    public final MutableState secondaryState;
    public final String primaryInput;
    public final String secondaryInput;
    /**
     * Read on every run to set enabled and also passed to the label lambda, so the button and its
     * label follow the same value.
     */
    public final State submitState;

    public ApplyButtonContent(CheckinViewModel viewModel, String primaryInput, String secondaryInput,
                               MutableState primaryState, MutableState secondaryState,
                               State submitState) {
        this.viewModel = viewModel;
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.submitState = submitState;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // When the low two bits of the changed flags equal 2 and the composer permits skipping,
        // the body is skipped and the previously emitted button stays as it was.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(973676337, changedFlags, -1, "com.example.omrg.ui.apply.CheckinApplyScreen.<anonymous> (CheckinApplyScreen.kt:293)");
            }

            composer.startReplaceGroup(402706321);
            // A change in the view model instance or in either input string forces a new handler,
            // so a click submits the current inputs rather than ones captured earlier.
            boolean inputsChanged = composer.changedInstance(this.viewModel);
            inputsChanged = inputsChanged | composer.changed(this.primaryInput);
            inputsChanged = inputsChanged | composer.changed(this.secondaryInput);
            Object rememberedValue = composer.rememberedValue();

            Object action;
            // On first composition the slot holds the empty sentinel, so a handler is always built
            // and stored then.
            if (!inputsChanged && rememberedValue != Composer.Companion.getEmpty()) {
                action = rememberedValue;
            } else {
                action = new SubmitActionHandler(this.viewModel, this.primaryInput, this.secondaryInput, this.primaryState, this.secondaryState);
                composer.updateRememberedValue(action);
            }

            Function0 onClick = (Function0) action;
            composer.endReplaceGroup();
            State state = this.submitState;
            // For example, while the value is a SubmittingState, enabled is false and the button
            // cannot be clicked again; any other value leaves it true.
            boolean enabled = !(state.getValue() instanceof SubmittingState);
            ButtonKt.TextButton(onClick, null, enabled, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1320356562, true, new SubmitLabelLambda(state), composer, 54), composer, 805306368, 506);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
