package app.ui.referee;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RefereeComposableSingletons {
    /**
     * Set in the static block.
     */
    public static final ComposableLambda RefereeMatchBackIcon;
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-2012587985, false, RefereeMatchListFirstLambda.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(2107381466, false, RefereeMatchListLambdas.INSTANCE_3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-300307429, false, RefereeMatchListLambdas.INSTANCE_4);

    static {
        // This key must equal the one passed to traceEventStart in RefereeMatchBackIconLambda,
        // -600883600.
        RefereeMatchBackIcon = ComposableLambdaKt.composableLambdaInstance(-600883600, false, RefereeMatchBackIconLambda.INSTANCE);
    }
}
