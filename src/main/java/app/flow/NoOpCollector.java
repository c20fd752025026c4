/*
 * FlowCollector that casts each emitted value to Unit, drops it and returns Unit at once; a
 * non-null value of another type fails the cast.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpCollector implements FlowCollector {
   public static final NoOpCollector INSTANCE = new NoOpCollector();

   @Override
   public final Object emit(final Object value, final Continuation $completion) {
      Unit unit = (Unit)value;
      return Unit.INSTANCE;
   }
}
