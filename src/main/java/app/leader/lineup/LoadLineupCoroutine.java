/*
 * Suspend lambda whose body launches a LoadMatchDetail job in the view model's own scope. Because
 * the job is launched in viewModelScope rather than in the scope this lambda runs in, cancelling
 * the calling coroutine does not cancel the load; the load lasts as long as the view model scope.
 */
package app.leader.lineup;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Starts loading the match detail for matchId. It finishes as soon as the load is launched, without
 * waiting for it.
 */
public final class LoadLineupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LineupEditViewModel $viewModel;
    public final String $matchId;

    public LoadLineupCoroutine(LineupEditViewModel lineupEditViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = lineupEditViewModel;
        this.$matchId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance carrying the same view model and match id, so one object
        // can be started more than once.
        return new LoadLineupCoroutine(this.$viewModel, this.$matchId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadLineupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any launch happens.
        ResultKt.throwOnFailure(obj);
        LineupEditViewModel lineupEditViewModel = this.$viewModel;
        String str = this.$matchId;
        BuildersKt.launch(ViewModelKt.getViewModelScope(lineupEditViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMatchDetail(lineupEditViewModel, str));
        return Unit.INSTANCE;
    }
}
