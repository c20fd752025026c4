/*
 * Continuation object for FormStorage.load. When the suspended DAO call resumes, invokeSuspend
 * stores the result and calls load again with this object. The object carries the saved locals and
 * the label that tells load where to continue.
 */
package app.cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for FormStorage.load. Its fields keep locals alive across suspension points.
 */
public final class FormLoadContinuation extends ContinuationImpl {
    public final FormStorage owner;
    public FormStorage current;
    public Class type;
    public String key;
    public Object result;
    public int label;

    public FormLoadContinuation(FormStorage formStorage, ContinuationImpl continuation) {
        super(continuation);
        this.owner = formStorage;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit marks a resume, so load reuses this object.
        this.label |= Integer.MIN_VALUE;
        // The arguments are null because a resumed call takes its state from this object rather
        // than from its parameters.
        return this.owner.load(null, null, this);
    }
}
