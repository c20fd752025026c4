/*
 * Keeps LeaderRepository.submitLineup resumable: resuming stores the value handed in, marks label
 * and calls submitLineup again with this object.
 */
package app.auth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for LeaderRepository.submitLineup. The key field holds a string across
 * suspension.
 */
public final class SubmitLineupContinuation extends ContinuationImpl {
    public String key;
    public int label;
    public Object result;
    public final LeaderRepository source;

    public SubmitLineupContinuation(LeaderRepository leaderRepository, ContinuationImpl continuation) {
        super(continuation);
        this.source = leaderRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        // Label 1 becomes 0x80000001; the low bits are left alone.
        this.label |= Integer.MIN_VALUE;
        // The three leading arguments are null, so anything submitLineup needs after resuming must
        // come from this object's fields.
        obj2 = this.source.submitLineup(null, null, null, this);
        // The suspend marker is returned unchanged, and any finished value becomes a Result.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : LeaderRepositoryKt.boxResult(obj2);
    }
}
