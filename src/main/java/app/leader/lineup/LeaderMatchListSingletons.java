/*
 * Holds three composable lambdas for the match list screen, each created once when the class loads
 * and reused by every composition instead of being rebuilt on recomposition.
 */
package app.leader.lineup;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LeaderMatchListSingletons {
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(1174741535, false, ListLambdas.MATCH_LIST_TITLE);
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-1627183372, false, LeaderBackIconLambda.INSTANCE);
    public static final ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(1471608883, false, SharedLambdas.EMPTY_STATE);
}
