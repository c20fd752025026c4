/*
 * Adds or removes one athlete's id in the lineup at the current position index, in response to a
 * boolean toggle. The outer list of lineups and the edited inner list are both copied into new
 * mutable lists, and the outer copy is written back to the shared lineups state, so observers get
 * a new list object rather than an in-place change. A true toggle acts only when canSelect is
 * true; a false toggle removes the id whatever canSelect holds.
 */
package app.leader.lineup;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.example.omrg.data.model.Athlete;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.List;

public final class AthleteToggleHandler implements Function1 {
    public final boolean $canSelect;
    public final MutableState<List<List<String>>> $lineups$delegate;
    /**
     * Index into the outer list of lineups; invoke reads it several times rather than capturing it
     * once.
     */
    public final MutableIntState $positionIndex$delegate;
    public final Athlete $athlete;

    public AthleteToggleHandler(boolean z, MutableState mutableState, MutableIntState mutableIntState, Athlete athlete) {
        this.$canSelect = z;
        this.$lineups$delegate = mutableState;
        this.$positionIndex$delegate = mutableIntState;
        this.$athlete = athlete;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean it = ((Boolean) obj).booleanValue();
        MutableState<List<List<String>>> mutableState = this.$lineups$delegate;
        IntState intState = this.$positionIndex$delegate;
        Athlete athlete = this.$athlete;
        // Example: toggle true with canSelect false goes to the else branch, where !it is false,
        // so the state is neither copied nor written.
        if (it && this.$canSelect) {
            List lineups = CollectionsKt.toMutableList((Collection) mutableState.getValue());
            // An index of -1 or past the end leaves every lineup as it was, but the copied list is
            // still written back.
            if (intState.getIntValue() >= 0 && intState.getIntValue() < lineups.size()) {
                int position = intState.getIntValue();
                // Copying the inner list leaves the list held by the current state value unchanged
                // until the new outer list replaces it.
                List players = CollectionsKt.toMutableList((Collection) lineups.get(intState.getIntValue()));
                // Checking twice keeps the id once.
                if (!players.contains(athlete.getId())) players.add(athlete.getId());
                lineups.set(position, players);
            }
            mutableState.setValue(lineups);
        } else {
            if (!it) {
                List lineups = CollectionsKt.toMutableList((Collection) mutableState.getValue());
                if (intState.getIntValue() >= 0 && intState.getIntValue() < lineups.size()) {
                    int position = intState.getIntValue();
                    List players = CollectionsKt.toMutableList((Collection) lineups.get(intState.getIntValue()));
                    players.remove(athlete.getId());
                    lineups.set(position, players);
                }
                mutableState.setValue(lineups);
            }
        }
        return Unit.INSTANCE;
    }
}
