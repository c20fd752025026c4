/*
 * Holds the single ComposableLambda instances for the change-password screen. Each is built once
 * by composableLambdaInstance with a fixed key, tracking set to false, and a shared lambda body.
 */
package app.ui.profile;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda ChangePasswordBackIcon;

    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(-2137251402, false, ChangePasswordLambdas.TITLE);

    public static final ComposableLambda codeLabel = ComposableLambdaKt.composableLambdaInstance(2053325691, false, ChangePasswordLambdas.CODE_LABEL);

    public static final ComposableLambda newPasswordLabel = ComposableLambdaKt.composableLambdaInstance(-706575209, false, ChangePasswordLambdas.NEW_PASSWORD_LABEL);

    public static final ComposableLambda confirmPasswordLabel = ComposableLambdaKt.composableLambdaInstance(-1650388530, false, ChangePasswordLambdas.CONFIRM_PASSWORD_LABEL);

    static {
        // Assigned in the static block, which runs after the field initializers above. Its key
        // 1923286997 matches the trace key inside ChangePasswordBackIconLambda.
        ChangePasswordBackIcon = ComposableLambdaKt.composableLambdaInstance(1923286997, false, ChangePasswordBackIconLambda.INSTANCE);
    }
}
