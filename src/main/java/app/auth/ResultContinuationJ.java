/*
 * Holds the resume state of AuthRepository.sendSmsCode. Each resume stores the delivered value and
 * calls sendSmsCode again with this continuation.
 */
package app.auth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuationJ extends ContinuationImpl {
    public int label;
    public final AuthRepository owner;
    public Object result;

    public ResultContinuationJ(AuthRepository authRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj2 = this.owner.sendSmsCode(null, null, null, null, this);
        // The suspension marker is passed back unchanged. A completed value is boxed as
        // kotlin.Result for the waiting caller.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
