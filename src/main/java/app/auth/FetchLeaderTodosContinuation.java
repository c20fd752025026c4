/*
 * Saves fetchLeaderTodos's progress for LeaderRepository so the call can continue after
 * suspending: the resumed value goes into result and the method is re-entered with this
 * continuation.
 */
package app.auth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for LeaderRepository.fetchLeaderTodos, with label tracking where to resume.
 */
public final class FetchLeaderTodosContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Fixed at construction; every resume calls back into this same repository.
     */
    public final LeaderRepository source;

    public FetchLeaderTodosContinuation(LeaderRepository leaderRepository, ContinuationImpl continuation) {
        super(continuation);
        this.source = leaderRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        // The low bits keep the resume point; for example label 0 becomes 0x80000000.
        this.label |= Integer.MIN_VALUE;
        obj2 = this.source.fetchLeaderTodos(this);
        // Only a finished value is wrapped in Result, and COROUTINE_SUSPENDED passes through.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : LeaderRepositoryKt.boxResult(obj2);
    }
}
