/*
 * Suspend lambda over a flow collector that does nothing and returns Unit without suspending. The
 * collector argument is never stored or read.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class UnitSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public UnitSuspendLambda(final int argCount, final Continuation continuation) {
      super(argCount, continuation);
   }

   @Override
   public final Continuation create(final Object value, final Continuation $completion) {
      // The value argument is dropped, so every copy is the same empty body.
      return new UnitSuspendLambda(2, $completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object collector, Object continuation) {
      // A fresh instance runs the body through invokeSuspend and its result is dropped; this call
      // always returns Unit.
      UnitSuspendLambda lambda = (UnitSuspendLambda)this.create((FlowCollector)collector, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }
}
