/*
 * Holds the resume state of HomeRepositoryImpl.fetchLiveMatches. invokeSuspend stores the resumed
 * value and re-enters fetchLiveMatches, passing this object as its continuation.
 */
package app.auth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultWrapContinuationC extends ContinuationImpl {
    public int label;
    public final HomeRepositoryImpl repository;
    public Object result;

    public ResultWrapContinuationC(HomeRepositoryImpl homeRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = homeRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        // The top bit of label marks a resume under Kotlin's coroutine convention. The re-entered
        // function reads it to pick its saved state.
        this.label |= Integer.MIN_VALUE;
        obj2 = this.repository.fetchLiveMatches(null, this);
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
