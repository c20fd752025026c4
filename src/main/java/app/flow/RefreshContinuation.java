/*
 * Continuation for a suspended RunOnce.awaitComplete that keeps the RunOnce between suspensions.
 */
package app.flow;

import androidx.datastore.core.RunOnce;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
   public final RunOnce owner;
   public RunOnce pipeline;
   public Object result;
   public int state;

   public RefreshContinuation(final RunOnce owner, final ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is added to state, keeping the lower bits, before awaitComplete is
      // re-entered with this continuation.
      this.state |= Integer.MIN_VALUE;
      return this.owner.awaitComplete(this);
   }
}
