package app.ui.auth;

import androidx.compose.runtime.State;

/**
 * Effect body that calls onSuccess only if the register state reports success when it runs. A
 * later change to success needs a fresh launch to be seen.
 */
public final class OnStateChangeEffect extends n1.i_2 implements u1.e_2 {

    public final u1.a_2 onSuccess;
    public final State state;

    public OnStateChangeEffect(u1.a_2 onSuccess, State state, l1.d_2 continuation) {

        super(2, continuation);
        this.onSuccess = onSuccess;
        this.state = state;
    }

    @Override
    public final l1.d_2 create(Object p0, l1.d_2 continuation) {
        return new OnStateChangeEffect(onSuccess, state, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each invoke builds a fresh copy through create and runs its body directly, since the
        // body has no suspension point.
        OnStateChangeEffect registrationEffect = (OnStateChangeEffect) create((E1.A_2) p0, (l1.d_2) p1);
        h1.q_2 unit = h1.q_2.a;
        registrationEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        m1.a_2 suspended = m1.a_2.COROUTINE_SUSPENDED;
        h1.c_2.C(p0);
        if (((RegisterUiState) state.getValue()).success) {
            onSuccess.invoke();
        }
        return h1.q_2.a;
    }
}
