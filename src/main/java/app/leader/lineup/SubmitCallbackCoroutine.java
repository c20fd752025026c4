package app.leader.lineup;

import androidx.compose.runtime.State;

import E1.CoroutineScope;
import h1.ResultKt;
import h1.Unit;
import l1.Continuation;
import m1.CoroutineSingletons;
import n1.SuspendLambda;
import u1.Function0;
import u1.Function2;

/**
 * Calls onConfirm after a successful submission.
 */
public final class SubmitCallbackCoroutine extends SuspendLambda implements Function2 {
    public final Function0 $onConfirm;
    public final State<LeaderUiState> $matchState;

    public SubmitCallbackCoroutine(Function0 onConfirm, State state, Continuation continuation) {
        super(2, continuation);
        this.$onConfirm = onConfirm;
        this.$matchState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubmitCallbackCoroutine(this.$onConfirm, this.$matchState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitCallbackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The flag is read once when the coroutine runs. If it is false, onConfirm is not called
        // and nothing waits for it to turn true later.
        if (this.$matchState.getValue().submitSuccess) {
            this.$onConfirm.invoke();
        }
        return Unit.INSTANCE;
    }
}
