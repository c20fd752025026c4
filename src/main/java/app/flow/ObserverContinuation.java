package app.flow;

import M1.a_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Per-call state for Pipeline.observe, resumed through invokeSuspend.
 */
public final class ObserverContinuation extends ContinuationImpl {
   public final Pipeline owner;
   public Object result;
   public a_2 handler;
   public Pipeline pipeline;
   public int state;

   public ObserverContinuation(final Pipeline owner, final ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks a resumed call; the low bits keep the resume point.
      this.state |= Integer.MIN_VALUE;
      return this.owner.observe(this);
   }
}
