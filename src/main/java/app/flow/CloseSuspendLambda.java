/*
 * Suspend lambda, run with a flow collector, that starts the Job it holds and returns Unit without
 * suspending. The collector is never read, and every copy made by create shares the same job.
 */
package app.flow;

import kotlinx.coroutines.Job;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class CloseSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Job job;

   public CloseSuspendLambda(final Job job, final Continuation continuation) {
      super(2, continuation);
      this.job = job;
   }

   @Override
   public final Continuation create(final Object value, final Continuation $completion) {
      return new CloseSuspendLambda(this.job, $completion);
   }

   @Override
   public final Object invoke(Object collector, Object continuation) {
      // Each call builds a fresh instance through create, so calls share only the job field; the
      // result of invokeSuspend is dropped and Unit is returned.
      CloseSuspendLambda lambda = (CloseSuspendLambda)this.create((FlowCollector)collector, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      // Calling start on a job that has already started does nothing, so repeated runs have no
      // further effect.
      this.job.start();
      return Unit.INSTANCE;
   }
}
