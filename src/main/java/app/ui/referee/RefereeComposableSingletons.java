/*
 * Holds the ComposableLambda instances for the referee match list screen. Each is created once
 * with a fixed key, tracking off, and a shared lambda body.
 */
package app.ui.referee;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RefereeComposableSingletons {
    public static final ComposableLambda RefereeMatchBackIcon;
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(-2012587985, false, RefereeMatchListTitle.INSTANCE);
    public static final ComposableLambda syncIconLambda = ComposableLambdaKt.composableLambdaInstance(2107381466, false, RefereeMatchListLambdas.SYNC_ICON);
    public static final ComposableLambda refreshIconLambda = ComposableLambdaKt.composableLambdaInstance(-300307429, false, RefereeMatchListLambdas.REFRESH_ICON);

    static {
        // The back icon's key, -600883600, matches the trace key used inside
        // RefereeMatchBackIconLambda, and it is assigned after the fields above.
        RefereeMatchBackIcon = ComposableLambdaKt.composableLambdaInstance(-600883600, false, RefereeMatchBackIconLambda.INSTANCE);
    }
}
