/*
 * Holds the resume state of AuthRepository.register. Each resume stores the delivered value in
 * value and re-enters register with this continuation.
 */
package app.auth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuationH extends ContinuationImpl {
    public int label;
    public final AuthRepository owner;
    public Object spilled;
    public Object value;

    public ValueContinuationH(AuthRepository authRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        obj2 = this.owner.register(null, null, null, null, this);
        // COROUTINE_SUSPENDED is returned as is. Any completed value is wrapped in kotlin.Result
        // before it goes back up the chain.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
