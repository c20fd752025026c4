/*
 * Suspend lambda that calls reloadLineup on the view model and finishes; its body has no
 * suspension point of its own.
 */
package app.leader.lineup;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshLineupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LineupEditViewModel $viewModel;

    public RefreshLineupCoroutine(LineupEditViewModel lineupEditViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = lineupEditViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The coroutine machinery calls create for each start, so each run gets a fresh instance
        // holding the same view model.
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
        // Runs in the caller's coroutine instead of being launched into viewModelScope as
        // LoadLineupCoroutine does, so the reload call is made before this coroutine completes.
        this.$viewModel.reloadLineup();
        return Unit.INSTANCE;
    }
}
