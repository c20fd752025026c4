/*
 * Continuation for the suspending TabPreferenceStore.getSelectedTabIndex. On resumption it stores
 * the result, flags label and calls back into that method with itself.
 */
package app.navigation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final TabPreferenceStore this$0;

    public StateMachineContinuation(TabPreferenceStore tabPreferenceStore, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = tabPreferenceStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with MIN_VALUE sets only the sign bit: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getSelectedTabIndex(this);
    }
}
