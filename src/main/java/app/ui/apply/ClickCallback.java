/*
 * Adapts a one-argument callback into a zero-argument click handler bound to one item. When
 * invoked, it casts the stored item according to kind, passes either the whole item or one string
 * field read from it to the callback, and returns Unit.
 */
package app.ui.apply;

import com.example.omrg.data.model.EventForLeaderApply;
import com.example.omrg.data.model.EventForRefereeApply;
import com.example.omrg.data.model.EventProgress;
import com.example.omrg.data.model.LiveMatchData;
import com.example.omrg.data.model.MatchSummary;
import com.example.omrg.data.model.QuickAction;
import com.example.omrg.data.model.TeamForApply;
import com.example.omrg.data.model.TeamMatch;
import com.example.omrg.data.model.UpcomingMatch;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The kind fixed at construction must match the item's runtime type, or invoke throws
 * ClassCastException on the first click rather than at construction.
 */
public final class ClickCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Object item;

    /**
     * The argument order differs from the field order: the callback comes first and the kind comes
     * last.
     */
    public ClickCallback(Function1 callback, Object item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // kind selects which item type is passed (or which of its fields) to the callback
        switch (this.kind) {
            // Kinds 0 to 2 hand over the whole item, so a null item reaches the callback as null.
            // Kinds 3 and up read a field from the item and throw NullPointerException on null.
            case 0:
                this.callback.invoke((EventForLeaderApply) this.item);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke((TeamForApply) this.item);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke((EventForRefereeApply) this.item);
                return Unit.INSTANCE;
            case 3:
                String eventId = ((EventProgress) this.item).getEventId();
                this.callback.invoke(eventId);
                return Unit.INSTANCE;
            case 4:
                String matchId = ((LiveMatchData) this.item).getMatchId();
                this.callback.invoke(matchId);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(((QuickAction) this.item).getRoute());
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(((UpcomingMatch) this.item).getMatchId());
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(((TeamMatch) this.item).getId());
                return Unit.INSTANCE;
            // Every kind outside 0 to 7, negatives included, lands here and treats the item as a
            // MatchSummary.
            default:
                this.callback.invoke(((MatchSummary) this.item).getId());
                return Unit.INSTANCE;
        }
    }
}
