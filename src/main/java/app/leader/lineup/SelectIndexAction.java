/*
 * Click action that stores its fixed index into the shared selected-index state and then sets the
 * dialog flag to true.
 */
package app.leader.lineup;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectIndexAction implements Function0 {
    public final int $index;
    public final MutableIntState $selectedIndex$delegate;
    public final MutableState<Boolean> $showDialog$delegate;

    public SelectIndexAction(int i, MutableIntState mutableIntState, MutableState mutableState) {
        this.$index = i;
        this.$selectedIndex$delegate = mutableIntState;
        this.$showDialog$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableIntState mutableIntState = this.$selectedIndex$delegate;
        int i = this.$index;
        MutableState<Boolean> mutableState = this.$showDialog$delegate;
        // No range check is made on the index, and both writes happen on every call even when the
        // values are unchanged.
        mutableIntState.setIntValue(i);
        mutableState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
