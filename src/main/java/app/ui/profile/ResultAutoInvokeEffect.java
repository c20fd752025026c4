package app.ui.profile;

import androidx.compose.runtime.State;

import core.ResultKt;
import core.Unit;
import continuation.Continuation;
import intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import functions.ComposeNodeFactory;
import functions.NodeUpdateBlock;
import async.CoroutineScope;

/**
 * Effect that calls $onTrigger once if the phone change has succeeded when it runs.
 */
public final class ResultAutoInvokeEffect extends SuspendLambda implements NodeUpdateBlock {

    public final ComposeNodeFactory $onTrigger;
    public final State $state$delegate;

    public ResultAutoInvokeEffect(ComposeNodeFactory composeNodeFactory, State state, Continuation continuation) {
        super(2, continuation);
        this.$onTrigger = composeNodeFactory;
        this.$state$delegate = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch builds a new instance, so no state carries over from an earlier run.
        return new ResultAutoInvokeEffect(this.$onTrigger, this.$state$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultAutoInvokeEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before the state is read.
        ResultKt.throwOnFailure(obj);
        // Reads the state once and does not suspend. If isSuccess is false, the call does nothing.
        if (((ChangePhoneUiState) this.$state$delegate.getValue()).isSuccess) {
            this.$onTrigger.invoke();
        }
        return Unit.INSTANCE;
    }
}
