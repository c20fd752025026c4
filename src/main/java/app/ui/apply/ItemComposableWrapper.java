/*
 * Replays a single item or card composable with two captured arguments when Compose restarts its
 * recompose scope. invoke takes the Composer from its first parameter, forces the changed flags,
 * and switches on caseIndex. Usually arg1 is the model shown and arg2 is a click callback or a
 * Modifier, but case 4 reverses this for the check-in screen. Indices 0 to 20 have their own
 * branches and any other value reaches MatchSummaryItem. The casts rely on the constructor call
 * pairing caseIndex with matching argument types; a mismatch throws ClassCastException at
 * recomposition rather than at construction.
 */
package app.ui.apply;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.example.omrg.data.api.CheckinMatchItem;
import com.example.omrg.data.model.EmptyStateType;
import com.example.omrg.data.model.EventForLeaderApply;
import com.example.omrg.data.model.EventForRefereeApply;
import com.example.omrg.data.model.HistoricalRecord;
import com.example.omrg.data.model.LeaderTodo;
import com.example.omrg.data.model.MatchSummary;
import com.example.omrg.data.model.QuickAction;
import com.example.omrg.data.model.RefereeMatch;
import com.example.omrg.data.model.RefereeTodo;
import com.example.omrg.data.model.SelectedRoleType;
import com.example.omrg.data.model.TeamForApply;
import com.example.omrg.data.model.TeamMatch;
import com.example.omrg.data.model.UpcomingMatch;
import com.example.omrg.data.model.UserRoleContext;

import java.time.Duration;

import checkin.CheckinScreenKt;
import checkin.CheckinViewModel;
import ui.home.components.CheckinStats;
import ui.home.components.CountdownCardKt;
import ui.home.components.EmptyStateViewKt;
import ui.home.components.HistoricalRecordsSectionKt;
import ui.home.components.LeaderStats;
import ui.home.components.LeaderTodoComponents;
import ui.home.components.PersonalStats;
import ui.home.components.PersonalStatsDashboardKt;
import ui.home.components.QuickActionBar;
import ui.home.components.RefereeStats;
import ui.home.components.RefereeTodayCardKt;
import ui.home.components.RefereeTodoModuleKt;
import ui.home.components.RoleSelectorBarKt;
import ui.home.components.SmartReminder;
import ui.home.components.SmartReminderComponents;
import ui.home.components.UpcomingMatchCardKt;
import h1.Unit;
import app.leader.lineup.LeaderMatchListScreenKt;
import app.ui.profile.ProfileScreenKt;
import app.ui.referee.RefereeMatchListScreenKt;
import u1.Function2;

// Recompose restart block for item-level composables: caseIndex picks the composable, arg1 is the item.
public final class ItemComposableWrapper implements Function2 {

    /**
     * Raw changed bits from the original call; invoke adds the force bit before passing them on.
     */
    public final int changedFlags;
    public final int caseIndex;
    public final Object arg1;
    public final Object arg2;

    /**
     * The parameter order puts flags and index first, then the item and its callback or Modifier.
     */
    public ItemComposableWrapper(int flags, int index, Object a1, Object a2) { arg1 = a1; arg2 = a2; changedFlags = flags; caseIndex = index; }
    /**
     * Puts the callback in arg2 and the CheckinViewModel in arg1, and fixes caseIndex at 4, so
     * CheckinScreen gets the callback first and the view model second.
     */
    public ItemComposableWrapper(u1.a_2 a1, CheckinViewModel a2, int flags) { arg2 = a1; arg1 = a2; changedFlags = flags; caseIndex = 4; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // ORing in 1 sets the force bit before updateChangedFlags, so the item recomposes even
        // with unchanged arguments.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

        switch (caseIndex) {
            case 0:
                // Cases 0 to 3, 7, 8, 13 to 15 and 17 to 19 share one shape: the model comes from
                // arg1 and a u1.a_2 callback from arg2.
                LeaderApplyComponents.EventItem(
                        (EventForLeaderApply) arg1,
                        (u1.a_2) arg2, composer, changed);
                break;
            case 1:
                LeaderApplyComponents.TeamItem(
                        (TeamForApply) arg1,
                        (u1.a_2) arg2, composer, changed);
                break;
            case 2:
                RefereeApplyScreensKt.EventItem(
                        (EventForRefereeApply) arg1,
                        (u1.a_2) arg2, composer, changed);
                break;
            case 3:
                CheckinScreenKt.MatchCard(
                        (CheckinMatchItem) arg1,
                        (u1.a_2) arg2, composer, changed);
                break;
            case 4:
                // This branch passes arg2 before arg1, the reverse of its neighbours, matching the
                // swap in the dedicated constructor.
                CheckinScreenKt.CheckinScreen(
                        (u1.a_2) arg2,
                        (CheckinViewModel) arg1, composer, changed);
                break;
            case 5:
                // Cases 5, 6 and 9 to 12 take a Modifier rather than a callback as arg2.
                CountdownCardKt.CountdownCard(
                        (Duration) arg1,
                        (Modifier) arg2, composer, changed);
                break;
            case 6:
                EmptyStateViewKt.EmptyStateView(
                        (EmptyStateType) arg1,
                        (Modifier) arg2, composer, changed);
                break;
            case 7:
                HistoricalRecordsSectionKt.HistoricalRecordItem(
                        (HistoricalRecord) arg1,
                        (u1.a_2) arg2, composer, changed);
                break;
            case 8:
                LeaderTodoComponents.LeaderTodoItem(
                        (LeaderTodo) arg1,
                        (u1.a_2) arg2, composer, changed);
                break;
            case 9:
                PersonalStatsDashboardKt.PersonalStatsCard(
                        (PersonalStats) arg1,
                        (Modifier) arg2, composer, changed);
                break;
            case 10:
                PersonalStatsDashboardKt.LeaderStatsCard(
                        (LeaderStats) arg1,
                        (Modifier) arg2, composer, changed);
                break;
            case 11:
                PersonalStatsDashboardKt.RefereeStatsCard(
                        (RefereeStats) arg1,
                        (Modifier) arg2, composer, changed);
                break;
            case 12:
                PersonalStatsDashboardKt.CheckinStatsCard(
                        (CheckinStats) arg1,
                        (Modifier) arg2, composer, changed);
                break;
            case 13:
                QuickActionBar.QuickActionItem(
                        (QuickAction) arg1,
                        (u1.a_2) arg2, composer, changed);
                break;
            case 14:
                RefereeTodayCardKt.RefereeMatchItem(
                        (RefereeMatch) arg1,
                        (u1.a_2) arg2, composer, changed);
                break;
            case 15:
                RefereeTodoModuleKt.RefereeTodoItem(
                        (RefereeTodo) arg1,
                        (u1.a_2) arg2, composer, changed);
                break;
            case 16:
                // arg2 is cast to u1.c_2 here, not u1.a_2, so a wrapper for this index needs a
                // value of that type.
                RoleSelectorBarKt.RoleTypeSelector(
                        (SelectedRoleType) arg1,
                        (u1.c_2) arg2, composer, changed);
                break;
            case 17:
                SmartReminderComponents.ReminderItem(
                        (SmartReminder) arg1,
                        (u1.a_2) arg2, composer, changed);
                break;
            case 18:
                UpcomingMatchCardKt.UpcomingMatchCard(
                        (UpcomingMatch) arg1,
                        (u1.a_2) arg2, composer, changed);
                break;
            case 19:
                LeaderMatchListScreenKt.TeamMatchItem(
                        (TeamMatch) arg1,
                        (u1.a_2) arg2, composer, changed);
                break;
            case 20:
                // Only the Success variant of UserRoleContext passes this cast; any other variant
                // in arg1 throws.
                ProfileScreenKt.RoleContextCard(
                        (UserRoleContext.Success) arg1,
                        (u1.a_2) arg2, composer, changed);
                break;
            default:
                // Indices 21 and above, and negatives, fall through to this branch.
                RefereeMatchListScreenKt.MatchSummaryItem(
                        (MatchSummary) arg1,
                        (u1.a_2) arg2, composer, changed);
                break;
        }
        // The Function2 result is Unit.INSTANCE, and the second invoke argument is never read.
        return Unit.INSTANCE;
    }
}
