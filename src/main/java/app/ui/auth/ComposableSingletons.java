package app.ui.auth;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambdas built once at class load. The false flag marks them untracked, since none of
 * them is ever updated with new captures.
 */
public abstract class ComposableSingletons {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(918486162, false, RefereeUiState.lambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1792363565, false, BackArrowIcon.instance);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-59138991, false, RefereeUiState.lambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(275721082, false, RefereeUiState.lambda4);
}
