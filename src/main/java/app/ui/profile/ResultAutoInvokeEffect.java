/*
 * One-shot coroutine body. It reads a ChangePhoneUiState from a State and calls the trigger
 * function when the isSuccess field is true. It never suspends: invoke builds a fresh copy bound
 * to the given continuation and runs invokeSuspend at once, returning Unit. It differs from
 * AutoInvokeEffect only in the state type it reads.
 */
package app.ui.profile;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResultAutoInvokeEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 $onTrigger;
    public final State $state$delegate;

    public ResultAutoInvokeEffect(Function0 composeNodeFactory, State state, Continuation continuation) {
        super(2, continuation);
        this.$onTrigger = composeNodeFactory;
        this.$state$delegate = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResultAutoInvokeEffect(this.$onTrigger, this.$state$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a CoroutineScope and a Continuation; any other types throw
        // ClassCastException before the state is read.
        return ((ResultAutoInvokeEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the trigger is not called on failure.
        ResultKt.throwOnFailure(obj);
        // A false flag returns Unit without calling the trigger; the effect has to run again to
        // see a later success.
        if (((ChangePhoneUiState) this.$state$delegate.getValue()).isSuccess) {
            this.$onTrigger.invoke();
        }
        return Unit.INSTANCE;
    }
}
