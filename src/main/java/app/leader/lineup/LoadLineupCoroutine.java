package app.leader.lineup;

import androidx.lifecycle.ViewModelKt;

import E1.BuildersKt;
import E1.CoroutineScope;
import h1.ResultKt;
import h1.Unit;
import l1.Continuation;
import m1.CoroutineSingletons;
import n1.SuspendLambda;
import u1.Function2;

/**
 * Starts loading the match detail for teamId. It finishes as soon as the load is launched, without
 * waiting for it.
 */
public final class LoadLineupCoroutine extends SuspendLambda implements Function2 {
    public final LineupEditViewModel $viewModel;
    public final String $teamId;

    public LoadLineupCoroutine(LineupEditViewModel lineupEditViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = lineupEditViewModel;
        this.$teamId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadLineupCoroutine(this.$viewModel, this.$teamId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadLineupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LineupEditViewModel lineupEditViewModel = this.$viewModel;
        String str = this.$teamId;
        // The load runs in the view model's scope. It outlives the scope that started this
        // coroutine and is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(lineupEditViewModel), null, null, new LoadMatchDetail(lineupEditViewModel, str, null), 3);
        return Unit.INSTANCE;
    }
}
