/*
 * Holds the resume state of AuthRepository.changePhone. Each resume records the delivered value
 * and re-enters changePhone with this continuation.
 */
package app.auth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuationD extends ContinuationImpl {
    public int label;
    public final AuthRepository owner;
    public Object result;

    public ResultContinuationD(AuthRepository authRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        // Setting the top bit of label tells the re-entered function that it is being resumed
        // rather than called afresh.
        this.label |= Integer.MIN_VALUE;
        obj2 = this.owner.changePhone(null, null, null, this);
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
