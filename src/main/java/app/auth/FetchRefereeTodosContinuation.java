/*
 * Stores RefereeRepository.fetchRefereeTodos's suspension state; resuming saves the delivered
 * value, flags label and re-enters fetchRefereeTodos with this object.
 */
package app.auth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for RefereeRepository.fetchRefereeTodos, with label tracking where to resume.
 */
public final class FetchRefereeTodosContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RefereeRepository source;

    public FetchRefereeTodosContinuation(RefereeRepository refereeRepository, ContinuationImpl continuation) {
        // The enclosing continuation given here is the one that ultimately gets
        // fetchRefereeTodos's value.
        super(continuation);
        this.source = refereeRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        // Adding the sign bit alone keeps the resume point; label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        obj2 = this.source.fetchRefereeTodos(this);
        // Only a finished value is boxed in Result, and COROUTINE_SUSPENDED is returned as is.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : ResultBoxing.boxResult(obj2);
    }
}
