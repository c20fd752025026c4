/*
 * A coroutine context element stored under the CoroutineExceptionHandler key, so adding it to a
 * context installs its handleException as the handler for uncaught coroutine failures in that
 * context.
 */
package F1;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;

import kotlin.coroutines.CoroutineContext;

public final class b_2 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    private volatile Object _preHandler = this;

    public b_2() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {

    }

}
