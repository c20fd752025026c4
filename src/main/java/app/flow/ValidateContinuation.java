/*
 * Continuation for a suspended tryLock call on a SingleProcessCoordinator, keeping the Mutex and a
 * validity flag between suspensions.
 */
package app.flow;

import androidx.datastore.core.SingleProcessCoordinator;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateContinuation extends ContinuationImpl {
   public Mutex emitter;
   public boolean valid;
   public final SingleProcessCoordinator owner;
   public Object result;
   public int state;

   public ValidateContinuation(final SingleProcessCoordinator owner, final ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      // Only the sign bit is added to state, keeping the lower bits; tryLock is re-entered with
      // null as its first argument.
      return this.owner.tryLock(null, this);
   }
}
