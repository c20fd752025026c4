/*
 * Suspend predicate over a datastore State that yields true for any state that is not Final and
 * false for a Final one. It never suspends, and each call works on its own fresh instance.
 */
package app.flow;

import androidx.datastore.core.Final;
import androidx.datastore.core.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IsNotErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;

   public IsNotErrorLambda(final int argCount, final Continuation continuation) {
      super(argCount, continuation);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      // The answer is a boxed Boolean; any State other than Final, Data included, gives true.
      return !(((State)this.value) instanceof Final);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // create stores the argument on a new instance, so two calls never see each other's value.
      return ((IsNotErrorLambda)this.create((State)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(final Object value, final Continuation completion) {
      IsNotErrorLambda lambda = new IsNotErrorLambda(2, completion);
      lambda.value = value;
      return lambda;
   }
}
