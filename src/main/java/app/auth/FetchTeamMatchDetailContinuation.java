/*
 * Lets LeaderRepository.fetchTeamMatchDetail suspend and continue: on resume it keeps the
 * delivered value in result, flags label and calls fetchTeamMatchDetail again with itself.
 */
package app.auth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for LeaderRepository.fetchTeamMatchDetail. The key field holds a string across
 * suspension.
 */
public final class FetchTeamMatchDetailContinuation extends ContinuationImpl {
    public String key;
    public int label;
    public Object result;
    public final LeaderRepository source;

    public FetchTeamMatchDetailContinuation(LeaderRepository leaderRepository, ContinuationImpl continuation) {
        super(continuation);
        this.source = leaderRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        // Setting the top bit keeps the rest, so 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null here; what survives suspension sits on this object, key among
        // it.
        obj2 = this.source.fetchTeamMatchDetail(null, this);
        // Only a finished value is boxed in Result, and COROUTINE_SUSPENDED is returned as is.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : LeaderRepositoryKt.boxResult(obj2);
    }
}
