/*
 * Holds the resume state of HomeRepositoryImpl.fetchUpcomingMatches. Each resume saves the
 * delivered value and calls fetchUpcomingMatches again with this continuation.
 */
package app.auth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultWrapContinuationD extends ContinuationImpl {
    public int label;
    public final HomeRepositoryImpl repository;
    public Object result;

    public ResultWrapContinuationD(HomeRepositoryImpl homeRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = homeRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj2 = this.repository.fetchUpcomingMatches(this);
        // COROUTINE_SUSPENDED is returned unchanged so the caller stays suspended. Any other
        // result is boxed in kotlin.Result.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
