/*
 * Wraps a call to RefereeViewModel.loadMatches as a two-argument suspend lambda that can be
 * launched in a coroutine scope.
 */
package app.ui.referee;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefereeListLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RefereeViewModel viewModel;

    public RefereeListLoadLambda(RefereeViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Ignores the value argument and makes a fresh instance bound to the same view model and
        // the given completion.
        return new RefereeListLoadLambda(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RefereeListLoadLambda lambda = (RefereeListLoadLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly and returns Unit itself, discarding the body's result, since the
        // body never suspends.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before loadMatches is called.
        ResultKt.throwOnFailure(obj);
        this.viewModel.loadMatches();
        return Unit.INSTANCE;
    }
}
