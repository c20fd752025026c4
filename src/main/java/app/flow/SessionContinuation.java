/*
 * Continuation for a suspended Repository.loadSession that keeps the repository and a loop index
 * between suspensions.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
   public final Repository owner;
   public Repository repository;
   public int index;
   public Object result;
   public int state;

   public SessionContinuation(final Repository owner, final ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is added to state, keeping the lower bits, before loadSession is
      // re-entered.
      this.state |= Integer.MIN_VALUE;
      return this.owner.loadSession(this);
   }
}
