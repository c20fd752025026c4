package app.leader.lineup;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambdas created once when the class loads and reused by every composition, so
 * recomposition never allocates them anew. These two use the same keys as the trace
 * events in their bodies (backIconLambda and lambda8). lambda1 is the top bar title.
 */
public abstract class LineupEditSingletons {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(303049607, false, SharedLambdas.LINEUP_EDIT_TITLE);
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-2128913306, false, LineupBackIconLambda.INSTANCE);
    public static final ComposableLambda lineupSectionLambda = ComposableLambdaKt.composableLambdaInstance(208153045, false, ListLambdas.LINEUP_EDIT_LAMBDA_3);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-127991107, false, ListLambdas.LINEUP_EDIT_LAMBDA_4);
    public static final ComposableLambda header = ComposableLambdaKt.composableLambdaInstance(-59906140, false, LineupTitleLambdaKt.getLineupTitleLambda());
    public static final ComposableLambda textButtonLabel = ComposableLambdaKt.composableLambdaInstance(-587807727, false, ListLambdas.LINEUP_EDIT_LAMBDA_6);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1568889752, false, SharedLambdas.LINEUP_EDIT_LAMBDA_7);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-1180720300, false, LineupRemoveIconLambda.INSTANCE);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(-885965883, false, AddExerciseButtonLambdaKt.getAddExerciseButtonLambda());
}
