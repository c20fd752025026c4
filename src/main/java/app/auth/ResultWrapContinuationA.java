/*
 * Holds the resume state of HomeRepositoryImpl.fetchEventProgress. invokeSuspend keeps the value
 * it is resumed with and re-enters fetchEventProgress, passing this continuation.
 */
package app.auth;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultWrapContinuationA extends ContinuationImpl {
    public int label;
    public final HomeRepositoryImpl repository;
    public Object result;

    public ResultWrapContinuationA(HomeRepositoryImpl homeRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = homeRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        // Flagging the top bit of label lets the re-entered function see that this is a resume and
        // not a new call.
        this.label |= Integer.MIN_VALUE;
        obj2 = this.repository.fetchEventProgress(null, this);
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
