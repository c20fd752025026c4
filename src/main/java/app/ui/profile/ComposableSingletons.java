package app.ui.profile;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    /**
     * This is assigned in the static block, after the field initializers above have run.
     */
    public static final ComposableLambda ChangePasswordBackIcon;

    /**
     * Passing false as the second argument creates untracked instances whose content never
     * changes.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-2137251402, false, ChangePasswordLambdas.INSTANCE_1);

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(2053325691, false, ChangePasswordLambdas.INSTANCE_3);

    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-706575209, false, ChangePasswordLambdas.INSTANCE_4);

    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1650388530, false, ChangePasswordLambdas.INSTANCE_5);

    static {
        // This key must equal the one passed to traceEventStart in the lambda, 1923286997.
        ChangePasswordBackIcon = ComposableLambdaKt.composableLambdaInstance(1923286997, false, ChangePasswordBackIconLambda.INSTANCE);
    }
}
