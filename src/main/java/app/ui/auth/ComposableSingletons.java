/*
 * Holds four composable lambdas, each created once at class load with tracking off;
 * backIconLambda's key, -1792363565, equals the trace key inside BackArrowIcon.
 */
package app.ui.auth;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {

    /**
     * These are static finals, so every reader shares the same instances.
     */
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(918486162, false, CompleteProfileSlots.titleLambda);
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-1792363565, false, BackArrowIcon.instance);
    public static final ComposableLambda nameLabel = ComposableLambdaKt.composableLambdaInstance(-59138991, false, CompleteProfileSlots.nameLabel);
    public static final ComposableLambda phoneLabel = ComposableLambdaKt.composableLambdaInstance(275721082, false, CompleteProfileSlots.phoneLabel);
}
