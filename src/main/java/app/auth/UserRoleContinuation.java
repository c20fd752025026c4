/*
 * Holds the resume state of HomeRepositoryImpl.handleRoleContextResponse. Each resume records the
 * delivered value and re-enters that method with this continuation.
 */
package app.auth;

import com.example.omrg.data.model.UserRoleContext;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserRoleContinuation extends ContinuationImpl {
    public int label;
    public final HomeRepositoryImpl repository;
    public Object result;
    public UserRoleContext.Success success;

    public UserRoleContinuation(HomeRepositoryImpl homeRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = homeRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj2 = this.repository.handleRoleContextResponse(null, this);
        // If the method suspends again, the marker is passed straight back. A finished value is
        // boxed as kotlin.Result for the waiting caller.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
