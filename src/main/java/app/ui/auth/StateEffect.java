/*
 * Effect body for the reset-password screen: it reads the current ResetPasswordUiState once and
 * calls onSuccess only when isSuccess is true; a false state does nothing, and the check does not
 * repeat until the effect runs again.
 */
package app.ui.auth;

import androidx.compose.runtime.State;

public final class StateEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function0 onSuccess;
    public final State state;

    public StateEffect(kotlin.jvm.functions.Function0 onSuccess, State state, kotlin.coroutines.Continuation continuation) {

        super(2, continuation);
        this.onSuccess = onSuccess;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object p0, kotlin.coroutines.Continuation continuation) {
        // Copies the two captured values into a new instance tied to the given continuation; p0 is
        // dropped.
        return new StateEffect(onSuccess, state, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        StateEffect passwordRecoveryEffect = (StateEffect) create((kotlinx.coroutines.CoroutineScope) p0, (kotlin.coroutines.Continuation) p1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Runs synchronously: the body has no suspension point, so Unit is always returned.
        passwordRecoveryEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in is a failure.
        kotlin.ResultKt.throwOnFailure(p0);
        if (((ResetPasswordUiState) this.state.getValue()).isSuccess()) {
            this.onSuccess.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
