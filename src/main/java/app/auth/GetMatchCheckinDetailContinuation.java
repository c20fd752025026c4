/*
 * Keeps getMatchCheckinDetail resumable for CheckinRepository: a resume records the incoming
 * value, flags label and re-enters getMatchCheckinDetail with this object.
 */
package app.auth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for CheckinRepository.getMatchCheckinDetail, with label tracking where to
 * resume.
 */
public final class GetMatchCheckinDetailContinuation extends ContinuationImpl {
    public int label;
    public final CheckinRepository owner;
    public Object result;

    /**
     * The caller's continuation passed to super is the one that receives the outcome once
     * getMatchCheckinDetail finishes.
     */
    public GetMatchCheckinDetailContinuation(CheckinRepository checkinRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = checkinRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        // Only the top bit is set, so 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        obj2 = this.owner.getMatchCheckinDetail(null, this);
        // Only a finished value becomes a Result, and the suspend marker is returned as is.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : ResultBoxing.boxResult(obj2);
    }
}
