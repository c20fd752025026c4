/*
 * Replays LeaderApplyComponents.FormStep with the event, team, names, flag, hint, content and
 * Modifier captured at construction when Compose restarts that step's recompose scope. It has a
 * single target, so there is no caseIndex switch, and every field keeps its declared type, so
 * invoke needs no casts on the arguments.
 */
package app.ui.apply;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.example.omrg.data.model.EventForLeaderApply;
import com.example.omrg.data.model.TeamForApply;

import h1.Unit;
import u1.Function2;

// Recompose restart block for the leader application form step.
public final class LeaderApplyLambda implements Function2 {
    public final EventForLeaderApply event;
    public final TeamForApply team;
    public final String eventName;
    public final String teamName;
    public final boolean flag;
    public final String hint;
    public final Function2 content;
    public final Modifier modifier;
    public final int changedFlags;

    public LeaderApplyLambda(EventForLeaderApply event, TeamForApply team,
                             String eventName, String teamName, boolean flag,
                             String hint, Function2 content,
                             Modifier modifier, int changedFlags) {
        this.event = event;
        this.team = team;
        this.eventName = eventName;
        this.teamName = teamName;
        this.flag = flag;
        this.hint = hint;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p0 = (Composer) p1;
        // ORing in 1 marks the call as forced before updateChangedFlags adjusts the bits, so
        // FormStep runs even when its arguments are unchanged; the second invoke argument is
        // ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

        LeaderApplyComponents.FormStep(event, team,
                eventName, teamName, flag, hint, content, modifier, p0, changed);

        // The Function2 result is always Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
