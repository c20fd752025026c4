/*
 * Holds saveLineupDraft's suspension state for LeaderRepository; each resume saves the delivered
 * value, flags label and re-enters saveLineupDraft with this object.
 */
package app.auth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for LeaderRepository.saveLineupDraft. The key field holds a string across
 * suspension.
 */
public final class SaveLineupDraftContinuation extends ContinuationImpl {
    public String key;
    public int label;
    public Object result;
    public final LeaderRepository source;

    public SaveLineupDraftContinuation(LeaderRepository leaderRepository, ContinuationImpl continuation) {
        super(continuation);
        this.source = leaderRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        // The sign bit alone is added, so 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // All three leading arguments are null, so values saveLineupDraft keeps across suspension,
        // such as key, have to sit on this object.
        obj2 = this.source.saveLineupDraft(null, null, null, this);
        // A finished value is wrapped in Result, while the suspend marker passes through
        // unwrapped.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : LeaderRepositoryKt.boxResult(obj2);
    }
}
