/*
 * Holds the resume state of HomeRepositoryImpl.fetchRoleContext. invokeSuspend keeps the resumed
 * value in value and re-enters fetchRoleContext with this continuation.
 */
package app.auth;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;

public final class RoleContextContinuation extends ContinuationImpl {
    public int label;
    public final HomeRepositoryImpl repository;
    public Object spilled;
    public Object value;

    public RoleContextContinuation(HomeRepositoryImpl homeRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = homeRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.value = obj;
        // Setting the top bit of label tells the re-entered function that it is being resumed.
        // Without it, the call would look like a new one.
        this.label |= Integer.MIN_VALUE;
        obj2 = this.repository.fetchRoleContext(this);
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
