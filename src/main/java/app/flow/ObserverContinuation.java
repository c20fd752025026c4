/*
 * Continuation for a suspended RunOnce.runIfNeeded that keeps the held Mutex and the RunOnce
 * between suspensions.
 */
package app.flow;

import androidx.datastore.core.RunOnce;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserverContinuation extends ContinuationImpl {
   public final RunOnce owner;
   public Object result;
   public Mutex handler;
   public RunOnce pipeline;
   public int state;

   public ObserverContinuation(final RunOnce owner, final ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is added to state, keeping the lower bits, before runIfNeeded is
      // re-entered with this continuation.
      this.state |= Integer.MIN_VALUE;
      return this.owner.runIfNeeded(this);
   }
}
