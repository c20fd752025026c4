/*
 * Singleton coroutine context key with no members; lookups compare against this one INSTANCE.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;

public final class EmptyContext implements CoroutineContext.Key {
   public static final EmptyContext INSTANCE = new EmptyContext();
}
