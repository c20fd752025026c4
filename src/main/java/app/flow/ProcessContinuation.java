package app.flow;

import M1.c_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Per-call state for Gateway.process, resumed through invokeSuspend.
 */
public final class ProcessContinuation extends ContinuationImpl {
   public final Gateway owner;
   public c_2 emitter;
   public Object result;
   public int state;
   public Object value;

   public ProcessContinuation(final Gateway owner, final ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      // The first argument is always null on resume, so the resumed path cannot rely on it.
      return this.owner.process(null, this);
   }
}
