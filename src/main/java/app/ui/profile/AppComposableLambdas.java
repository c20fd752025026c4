package app.ui.profile;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable singletons. Each integer key must stay unique and must not be reused by
 * another lambda.
 */
public abstract class AppComposableLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-2130837429, false, SharedComposables.appLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-212276404, false, ChangePhoneBackIconLambda.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1030771638, false, SharedComposables.appLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-591012634, false, SharedComposables.appLambda4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1352788685, false, SharedComposables.appLambda5);
}
