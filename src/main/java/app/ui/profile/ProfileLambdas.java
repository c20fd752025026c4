package app.ui.profile;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable singletons for the profile screen. Each integer key must stay unique.
 */
public abstract class ProfileLambdas {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-913933594, false, EventComponents.profileLambda1);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1749647977, false, EmptyTeamsState.profileLambda2);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1140127641, false, EmptyTeamsState.profileLambda3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(407049502, false, SharedComposables.profileLambda4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-295546337, false, SharedComposables.profileLambda5);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(1047518976, false, EmptyTeamsState.profileLambda6);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-835407673, false, SharedComposables.profileLambda7);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-1720143480, false, IdleState.profileLambda8);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(1714880674, false, EmptyTeamsState.profileLambda9);
    /**
     * DialogConfirmButton uses this instance as the TextButton content, so replacing it changes
     * that button's label.
     */
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(1252613395, false, EmptyTeamsState.profileLambda10);
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(402968410, false, SharedComposables.profileLambda11);
    /**
     * Key 1353233810 equals the trace key inside ProfileTitleLambda; keep the two equal.
     */
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(1353233810, false, ProfileTitleLambda.INSTANCE);
}
