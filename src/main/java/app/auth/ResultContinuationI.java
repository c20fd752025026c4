/*
 * Holds the resume state of AuthRepository.resetPassword. invokeSuspend saves the resumed value
 * and re-enters resetPassword, passing this object as its continuation.
 */
package app.auth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuationI extends ContinuationImpl {
    public int label;
    public final AuthRepository owner;
    public Object result;

    public ResultContinuationI(AuthRepository authRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        // The top bit of label marks a resume under Kotlin's convention. It must be set before the
        // call below.
        this.label |= Integer.MIN_VALUE;
        obj2 = this.owner.resetPassword(null, null, null, this);
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
