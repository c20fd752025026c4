/*
 * Holds the resume state of AuthRepository.completeProfile. invokeSuspend saves the resumed value
 * in value and calls completeProfile again, passing this continuation.
 */
package app.auth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuationE2 extends ContinuationImpl {
    public int label;
    public final AuthRepository owner;
    public Object spilled;
    public Object value;

    public ValueContinuationE2(AuthRepository authRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.value = obj;
        // Flagging the top bit of label lets completeProfile tell this resume apart from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        obj2 = this.owner.completeProfile(null, null, this);
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
