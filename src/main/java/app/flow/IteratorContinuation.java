/*
 * Continuation for a suspended CursorUtil.scan, keeping the iterator and a serializable payload
 * alive across the suspension.
 */
package app.flow;

import app.util.CursorUtil;
import java.io.Serializable;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object result;
    public int state;
    public Serializable payload;

    public IteratorContinuation(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added to state, so the lower bits are kept; scan is then re-entered
        // with null for both leading arguments.
        this.state |= Integer.MIN_VALUE;
        return CursorUtil.scan(null, null, this);
    }
}
