/*
 * Suspend lambda that reads the match UI state once and calls onConfirm only if submitSuccess is
 * set at that moment.
 */
package app.leader.lineup;

import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubmitCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $onConfirm;
    public final State<LeaderUiState> $matchState;

    public SubmitCallbackCoroutine(Function0 onConfirm, State state, Continuation continuation) {
        super(2, continuation);
        this.$onConfirm = onConfirm;
        this.$matchState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start builds a fresh instance with the same callback and state holder, so the check
        // reads whatever value the state holds when that run begins.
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
        // Example: if submitSuccess is false, the run ends without calling onConfirm, and this run
        // does not check again.
        if (this.$matchState.getValue().submitSuccess) {
            this.$onConfirm.invoke();
        }
        return Unit.INSTANCE;
    }
}
