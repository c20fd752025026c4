/*
 * Suspend predicate that compares each incoming datastore State with a fixed source State. It
 * yields true only for Data whose version is not newer than the source version, and it never
 * suspends.
 */
package app.flow;

import androidx.datastore.core.Data;
import androidx.datastore.core.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IsRetryableLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final State source;

   public IsRetryableLambda(final State source, final Continuation continuation) {
      super(2, continuation);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      State it = (State)this.value;
      boolean retryable;
      // Example: source version 3; Data version 3 or 2 gives true, Data version 4 gives false, and
      // any non-Data state gives false without its version being read.
      check: {
         if (it instanceof Data) {
            if (it.getVersion() <= this.source.getVersion()) {
               retryable = true;
               break check;
            }
         }

         retryable = false;
      }

      return retryable;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // Each call copies source into a fresh instance through create and stores the argument in
      // value there, leaving this instance unchanged.
      return ((IsRetryableLambda)this.create((State)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(final Object value, final Continuation completion) {
      IsRetryableLambda lambda = new IsRetryableLambda(this.source, completion);
      lambda.value = value;
      return lambda;
   }
}
