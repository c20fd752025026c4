/*
 * Keeps RefereeRepository.fetchTodayMatches resumable: every resume stores the value handed in,
 * flags label and calls fetchTodayMatches again with this object.
 */
package app.auth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for RefereeRepository.fetchTodayMatches. The list field keeps a repository
 * reference across suspension.
 */
public final class FetchTodayMatchesContinuation extends ContinuationImpl {
    public int label;
    public RefereeRepository list;
    public Object result;
    public final RefereeRepository source;

    public FetchTodayMatchesContinuation(RefereeRepository refereeRepository, ContinuationImpl continuation) {
        super(continuation);
        // source is the repository re-entered on each resume, distinct from the list field.
        this.source = refereeRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        // Setting the sign bit leaves the resume point in the low bits: 0 becomes 0x80000000 and 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        obj2 = this.source.fetchTodayMatches(this);
        // A finished value is wrapped in Result, while the suspend marker passes through
        // unwrapped.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : ResultBoxing.boxResult(obj2);
    }
}
