/*
 * Holds the resume state of HomeRepositoryImpl.fetchHistoricalRecords. Each resume records the
 * delivered value and calls fetchHistoricalRecords again with this continuation.
 */
package app.auth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultWrapContinuationB extends ContinuationImpl {
    public int label;
    public final HomeRepositoryImpl repository;
    public Object result;

    public ResultWrapContinuationB(HomeRepositoryImpl homeRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = homeRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj2 = this.repository.fetchHistoricalRecords(this);
        // If the call suspends again, the marker goes straight back. Otherwise the value is
        // wrapped in kotlin.Result for the caller.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
