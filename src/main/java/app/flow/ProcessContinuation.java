/*
 * Continuation for a suspended lock call on a SingleProcessCoordinator, keeping the Mutex and a
 * pending value between suspensions.
 */
package app.flow;

import androidx.datastore.core.SingleProcessCoordinator;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
   public final SingleProcessCoordinator owner;
   public Mutex emitter;
   public Object result;
   public int state;
   public Object value;

   public ProcessContinuation(final SingleProcessCoordinator owner, final ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      // Only the sign bit is added to state, keeping the lower bits; lock is re-entered with null
      // as its first argument.
      return this.owner.lock(null, this);
   }
}
