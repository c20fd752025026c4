package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Predicate: true only for an ErrorState whose priority is at most the source's priority.
 */
public final class IsRetryableLambda extends SuspendLambda implements Function2 {
   public Object value;
   public final Result source;

   public IsRetryableLambda(final Result source, final Continuation continuation) {
      super(2, continuation);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      Result it = (Result)this.value;
      boolean retryable;
      check: {
         if (it instanceof ErrorState) {
            // Example: with source priority 2, error priorities 1 and 2 pass, 3 fails.
            if (it.priority <= this.source.priority) {
               retryable = true;
               break check;
            }
         }

         // Null and every non-ErrorState result fall through to false.
         retryable = false;
      }

      return retryable;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((IsRetryableLambda)this.create((Result)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(final Object value, final Continuation completion) {
      // Each call copies source into a fresh instance along with the tested value.
      IsRetryableLambda lambda = new IsRetryableLambda(this.source, completion);
      lambda.value = value;
      return lambda;
   }
}
