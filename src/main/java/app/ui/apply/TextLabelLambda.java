/*
 * Wraps one fixed string as a three-argument label function whose body draws that string through
 * LabelText. Java code can then pass it where a RowScope-receiver composable body is expected.
 */
package app.ui.apply;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A button label body for the Java composable singletons: a plain Function3 (RowScope, Composer,
 * changed). A Kotlin composable lambda is itself a ComposableLambda, and a singleton wrapping one
 * cannot be called with the RowScope receiver a TextButton passes.
 */
public final class TextLabelLambda implements Function3<Object, Composer, Integer, Unit> {
    /**
     * Set once in the constructor and drawn on every call of invoke.
     */
    public final String text;

    public TextLabelLambda(String text) {
        this.text = text;
    }

    @Override
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        // The scope argument and the incoming changed flags are ignored, and 0 is passed on, so
        // LabelText gets no change information from this caller.
        ScreenTopBarKt.LabelText(this.text, composer, 0);
        return Unit.INSTANCE;
    }
}
