/*
 * Continuation for a suspended Repository.load that keeps the repository, a cached Result and a
 * refresh flag between suspensions.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
   public final Repository owner;
   public Repository repository;
   public Result cache;
   public boolean refresh;
   public Object result;
   public int state;

   public LoadContinuation(final Repository owner, final Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      // load is re-entered with false as its flag argument no matter what the refresh field holds.
      return Repository.load(this.owner, false, this);
   }
}
