/*
 * Two shared composable lambdas, a title from SharedComposables and the UserAgreementBackIcon
 * singleton, each created once with its own fixed key.
 */
package app.ui.profile;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class UserAgreementLambdas {

    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(358881719, false, SharedComposables.userAgreementTitle);
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(2101289814, false, UserAgreementBackIcon.INSTANCE);
}
