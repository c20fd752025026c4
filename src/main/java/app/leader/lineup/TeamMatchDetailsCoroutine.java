/*
 * Suspend lambda that seeds the editable lineups state from the current match held in the match UI
 * state. Each detail item yields one inner list of player ids, in detail order, so lineup index i
 * lines up with detail i. Nothing is written when there is no current match or when it has no
 * details.
 */
package app.leader.lineup;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.example.omrg.data.model.TeamMatch;
import com.example.omrg.data.model.TeamMatchDetailItem;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class TeamMatchDetailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State<LeaderUiState> $matchState;
    public final MutableState<List<List<String>>> $lineups$delegate;

    public TeamMatchDetailsCoroutine(State state, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$matchState = state;
        this.$lineups$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TeamMatchDetailsCoroutine(this.$matchState, this.$lineups$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TeamMatchDetailsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TeamMatch currentMatch = this.$matchState.getValue().currentMatch;
        // A null currentMatch or null details returns without touching the lineups state, keeping
        // any edits already made.
        if (currentMatch != null) {
            Iterable details = currentMatch.getDetails();
            if (details != null) {
                // Copy each detail's first-entry player ids into an editable list
                List lineups = new ArrayList(CollectionsKt.collectionSizeOrDefault(details, 10));
                for (TeamMatchDetailItem item : (Iterable<TeamMatchDetailItem>) details) {
                    List<String> entry1PlayerIds = item.getEntry1PlayerIds();
                    // A null id list still takes a slot, as an empty list. Example: details with
                    // ids [p1, p2] and null give [[p1, p2], []].
                    lineups.add(entry1PlayerIds != null ? CollectionsKt.toMutableList(entry1PlayerIds) : new ArrayList());
                }
                // Replaces the whole lineups value, discarding earlier edits in every position.
                this.$lineups$delegate.setValue(lineups);
            }
        }
        return Unit.INSTANCE;
    }
}
