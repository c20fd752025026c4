/*
 * Keeps LeaderRepository.fetchLeaderInfo's state between suspensions; invokeSuspend records what
 * the awaited call produced and re-enters fetchLeaderInfo with this object as its continuation.
 */
package app.auth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for LeaderRepository.fetchLeaderInfo, with label tracking where to resume.
 */
public final class FetchLeaderInfoContinuation extends ContinuationImpl {
    public int label;
    /**
     * Set on each resume before re-entry, so the awaited outcome is on this object when
     * fetchLeaderInfo runs again.
     */
    public Object result;
    public final LeaderRepository source;

    public FetchLeaderInfoContinuation(LeaderRepository leaderRepository, ContinuationImpl continuation) {
        super(continuation);
        this.source = leaderRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE leaves the low bits unchanged; label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        obj2 = this.source.fetchLeaderInfo(this);
        // A finished value is wrapped in Result, while the suspend marker passes through
        // unwrapped.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : LeaderRepositoryKt.boxResult(obj2);
    }
}
