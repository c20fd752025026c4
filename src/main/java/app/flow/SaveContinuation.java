/*
 * Continuation for a suspended Repository.save that keeps the store, the session repository and
 * the value being saved between suspensions.
 */
package app.flow;

import E1.o;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
   public final Repository owner;
   public Object result;
   public o store;
   public int state;
   public Repository session;
   public Object value;

   public SaveContinuation(final Repository owner, final ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      // save is re-entered with null as its second argument after only the sign bit of state is
      // set.
      return Repository.save(this.owner, null, this);
   }
}
