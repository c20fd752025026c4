package app.leader.lineup;

import E1.CoroutineScope;
import h1.ResultKt;
import h1.Unit;
import l1.Continuation;
import m1.CoroutineSingletons;
import n1.SuspendLambda;
import u1.Function2;

/**
 * Coroutine body that reloads the lineup through the view model.
 */
public final class RefreshLineupCoroutine extends SuspendLambda implements Function2 {
    public final LineupEditViewModel $viewModel;

    public RefreshLineupCoroutine(LineupEditViewModel lineupEditViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = lineupEditViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshLineupCoroutine(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshLineupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Runs in one step with no suspension point, so the coroutine finishes on its first
        // resume. An exception from reloadLineup ends it with that exception.
        LineupEditViewModel.reloadLineup(this.$viewModel);
        return Unit.INSTANCE;
    }
}
