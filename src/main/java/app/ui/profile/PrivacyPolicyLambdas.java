/*
 * Two shared composable lambdas, a title from SharedComposables and the PrivacyPolicyBackIcon
 * singleton, each created once with its own fixed key.
 */
package app.ui.profile;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PrivacyPolicyLambdas {

    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(-1388683071, false, SharedComposables.privacyPolicyTitle);
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(353725024, false, PrivacyPolicyBackIcon.INSTANCE);
}
