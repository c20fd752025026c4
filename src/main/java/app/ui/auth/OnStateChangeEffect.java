/*
 * Effect body for the register screen: each run reads the RegisterUiState from state once and
 * calls onSuccess only if it reports success. It never suspends, so invoke runs it to completion
 * at once.
 */
package app.ui.auth;

import androidx.compose.runtime.State;

public final class OnStateChangeEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function0 onSuccess;
    public final State state;

    public OnStateChangeEffect(kotlin.jvm.functions.Function0 onSuccess, State state, kotlin.coroutines.Continuation continuation) {

        super(2, continuation);
        this.onSuccess = onSuccess;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object p0, kotlin.coroutines.Continuation continuation) {
        // Returns a fresh copy bound to the given continuation; the scope argument is not kept.
        return new OnStateChangeEffect(onSuccess, state, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Calling create and then invokeSuspend with Unit runs the check on a new instance and
        // leaves this one unchanged.
        OnStateChangeEffect registrationEffect = (OnStateChangeEffect) create((kotlinx.coroutines.CoroutineScope) p0, (kotlin.coroutines.Continuation) p1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        registrationEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before the state is read.
        kotlin.ResultKt.throwOnFailure(p0);
        if (((RegisterUiState) state.getValue()).isSuccess()) {
            onSuccess.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
