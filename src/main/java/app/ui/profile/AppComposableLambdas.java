/*
 * Five composable lambda singletons for a phone-change screen: a title, a back icon, and labels
 * for a password, an old-phone code and a new phone. The bodies come from SharedComposables fields
 * and ChangePhoneBackIconLambda.INSTANCE. Each is created once at class load with its own fixed
 * key and tracked set to false, so callers share these instances instead of rebuilding them.
 */
package app.ui.profile;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AppComposableLambdas {
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(-2130837429, false, SharedComposables.changePhoneTitle);
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-212276404, false, ChangePhoneBackIconLambda.INSTANCE);
    public static final ComposableLambda passwordLabel = ComposableLambdaKt.composableLambdaInstance(-1030771638, false, SharedComposables.loginPasswordLabel);
    public static final ComposableLambda codeLabel = ComposableLambdaKt.composableLambdaInstance(-591012634, false, SharedComposables.oldPhoneCodeLabel);
    public static final ComposableLambda newPhoneLabel = ComposableLambdaKt.composableLambdaInstance(-1352788685, false, SharedComposables.newPhoneLabel);
}
