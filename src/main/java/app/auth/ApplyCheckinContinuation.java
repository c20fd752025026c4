/*
 * Holds the paused state of CheckinRepository.applyCheckin: each resume stores the incoming value,
 * flags label and re-enters applyCheckin with this object.
 */
package app.auth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for CheckinRepository.applyCheckin, with label tracking where to resume.
 */
public final class ApplyCheckinContinuation extends ContinuationImpl {
    public int label;
    public final CheckinRepository owner;
    public Object result;

    public ApplyCheckinContinuation(CheckinRepository checkinRepository, ContinuationImpl continuation) {
        // The caller's continuation becomes the completion that finally receives applyCheckin's
        // value.
        super(continuation);
        this.owner = checkinRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        // Only the sign bit is set, so the resume point survives: a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        obj2 = this.owner.applyCheckin(null, null, null, null, null, this);
        // A finished value is wrapped in Result, while the suspend marker passes through
        // unwrapped.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : ResultBoxing.boxResult(obj2);
    }
}
