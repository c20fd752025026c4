/*
 * Continuation for a suspended emit on a SizeConstraintsMapper collector, keeping the resumed
 * result and a state word between calls.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
   public final SizeConstraintsMapper collector;
   public Object result;
   public int state;

   public EmitContinuation(final SizeConstraintsMapper collector, final Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit leaves the lower bits unchanged before emit is re-entered with null
      // and this continuation.
      this.state |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
