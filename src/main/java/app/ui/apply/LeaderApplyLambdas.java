/*
 * Wraps the icon bodies as ComposableLambda singletons, created once when the class loads, which
 * the apply screens invoke in their search fields and top bar.
 */
package app.ui.apply;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable singletons of the apply screens: the leader top bar's back arrow and the search and
 * clear icons of the event and team searches (the referee event search shares the event clear
 * icon). Each key equals the trace key inside its body.
 */
public abstract class LeaderApplyLambdas {
    /**
     * false marks each lambda as untracked: the bodies capture no state, so they never need
     * invalidating.
     */
    public static final ComposableLambda backIcon = ComposableLambdaKt.composableLambdaInstance(1668401541, false, LeaderBackIconLambda.INSTANCE);
    public static final ComposableLambda eventSearchIcon = ComposableLambdaKt.composableLambdaInstance(1132753314, false, EventSearchIconLambda.INSTANCE);
    public static final ComposableLambda eventClearIcon = ComposableLambdaKt.composableLambdaInstance(-549968613, false, EventClearIconLambda.INSTANCE);
    public static final ComposableLambda teamSearchIcon = ComposableLambdaKt.composableLambdaInstance(1666846015, false, TeamSearchIconLambda.INSTANCE);
    public static final ComposableLambda teamClearIcon = ComposableLambdaKt.composableLambdaInstance(1058375334, false, TeamClearIconLambda.INSTANCE);
}
