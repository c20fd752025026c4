package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Per-call state for Pipeline.refresh, resumed through invokeSuspend.
 */
public final class RefreshContinuation extends ContinuationImpl {
   public final Pipeline owner;
   public Pipeline pipeline;
   public Object result;
   public int state;

   public RefreshContinuation(final Pipeline owner, final ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks a resumed call; the low bits keep the resume point.
      this.state |= Integer.MIN_VALUE;
      return this.owner.refresh(this);
   }
}
