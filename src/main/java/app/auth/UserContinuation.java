/*
 * Holds the resume state of AuthRepository.loginWithPassword. invokeSuspend writes the resumed
 * value into value, not result, then calls loginWithPassword again with this continuation.
 */
package app.auth;

import com.example.omrg.data.model.User;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserContinuation extends ContinuationImpl {
    public int label;
    public final AuthRepository owner;
    public Object result;
    public Object spilled;
    public User user;
    public Object value;

    public UserContinuation(AuthRepository authRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.value = obj;
        // The top bit of label marks a resume under Kotlin's convention. The value stored just
        // above is what the re-entered function reads.
        this.label |= Integer.MIN_VALUE;
        obj2 = this.owner.loginWithPassword(null, null, this);
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
