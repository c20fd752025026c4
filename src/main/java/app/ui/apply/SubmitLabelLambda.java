/*
 * Adapts the check-in submit label to the Function3 shape that a TextButton's content slot calls.
 */
package app.ui.apply;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The check-in apply submit label (SubmitButtonLabel) as the plain Function3 (RowScope, Composer,
 * changed) a TextButton's content lambda calls: a Kotlin composable lambda or a class's own
 * composable invoke cannot be called through Function3 from a ComposableLambda (see TextLabelLambda).
 */
public final class SubmitLabelLambda implements Function3<Object, Composer, Integer, Unit> {
    public final State<ApplyState> apiState;

    public SubmitLabelLambda(State<ApplyState> apiState) {
        this.apiState = apiState;
    }

    @Override
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        // Builds a fresh SubmitButtonLabel on each call from the shared apiState; the scope is
        // cast to RowScope, and 0 replaces the incoming changed flags.
        new SubmitButtonLabel(this.apiState).invoke((RowScope) scope, composer, 0);
        return Unit.INSTANCE;
    }
}
