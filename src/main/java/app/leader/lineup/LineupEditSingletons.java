package app.leader.lineup;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambdas created once when the class loads and reused by every composition, so
 * recomposition never allocates them anew. These two use the same keys as the trace
 * events in their bodies (backIconLambda and removeIconLambda). titleLambda is the top bar title.
 */
public abstract class LineupEditSingletons {
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(303049607, false, SharedLambdas.LINEUP_EDIT_TITLE);
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-2128913306, false, LineupBackIconLambda.INSTANCE);
    public static final ComposableLambda submitLabel = ComposableLambdaKt.composableLambdaInstance(208153045, false, ListLambdas.SUBMIT_LABEL);
    public static final ComposableLambda saveDraftLabel = ComposableLambdaKt.composableLambdaInstance(-127991107, false, ListLambdas.SAVE_DRAFT_LABEL);
    public static final ComposableLambda header = ComposableLambdaKt.composableLambdaInstance(-59906140, false, LineupTitleLambdaKt.getLineupTitleLambda());
    public static final ComposableLambda confirmLabel = ComposableLambdaKt.composableLambdaInstance(-587807727, false, ListLambdas.CONFIRM_LABEL);
    public static final ComposableLambda selectAthletesTitle = ComposableLambdaKt.composableLambdaInstance(1568889752, false, SharedLambdas.SELECT_ATHLETES_TITLE);
    public static final ComposableLambda removeIconLambda = ComposableLambdaKt.composableLambdaInstance(-1180720300, false, LineupRemoveIconLambda.INSTANCE);
    public static final ComposableLambda addButtonContent = ComposableLambdaKt.composableLambdaInstance(-885965883, false, AddExerciseButtonLambdaKt.getAddExerciseButtonLambda());
}
