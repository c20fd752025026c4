/*
 * Replays one of nineteen composables with up to three captured arguments when Compose restarts
 * their recompose scope. invoke takes the Composer from its first argument, forces the changed
 * flags, and switches on caseIndex to cast arg1, arg2 and arg3 back to the types that branch
 * needs. Indices 0 to 17 have explicit branches and any other value reaches
 * RefereeMatchListScreen. Which field holds which value depends on the constructor used, so a
 * constructor call and its index must agree or a cast in invoke throws ClassCastException.
 */
package app.ui.apply;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.example.omrg.data.model.EventProgress;
import com.example.omrg.data.model.LeaderTeamInfo;
import com.example.omrg.data.model.LiveMatchData;
import com.example.omrg.data.model.SportScore;

import app.ui.auth.AuthViewModel;
import app.ui.auth.LoginViewModel;
import app.ui.auth.RegisterScreenKt;
import app.ui.auth.ResetPasswordViewModel;
import ui.home.components.EventProgressComponents;
import ui.home.components.LeaderTeamCardKt;
import ui.home.components.LiveMatchComponents;
import ui.home.components.NotificationBanners;
import ui.home.components.RoleSelectorBarKt;
import ui.home.components.SmartReminder;
import ui.home.components.SmartReminderComponents;
import h1.Unit;
import app.home.HomeScreenKt;
import app.leader.lineup.LeaderMatchListScreenKt;
import app.leader.lineup.LineupEditViewModel;
import app.navigation.NavGraphKt;
import app.ui.profile.ChangePasswordViewModel;
import profile.ProfileViewModel;
import app.ui.referee.RefereeMatchListScreenKt;
import app.ui.referee.RefereeViewModel;
import ui.home.renderers.ScoreRenderer;
import renderers.ScoreViews;
import u1.Function2;

import java.util.List;
import java.util.Map;

// Recompose restart block: re-invokes the composable chosen by caseIndex with the captured arguments.
public final class ComposableCallWrapper implements Function2 {
    public final int changedFlags;
    /**
     * The two general constructors take this from the caller; the SmartReminder constructor always
     * uses 11.
     */
    public final int caseIndex;

    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Stores its first parameter in arg3 and fixes caseIndex at 11, so ReminderCard receives the
     * reminder from arg3, arg1 as its first callback and arg2 as its second.
     */
    public ComposableCallWrapper(SmartReminder a3, u1.a_2 a1, u1.a_2 a2, int flags){ this.arg3=a3; this.arg1=a1; this.arg2=a2; this.changedFlags=flags; this.caseIndex=11; }
    /**
     * Stores the arguments in order; when the second argument's static type is u1.a_2, Java
     * overload resolution prefers the next, more specific constructor, which swaps the first two
     * slots.
     */
    public ComposableCallWrapper(Object a1, Object a2, Object a3, int flags, int index){ this.arg1=a1; this.arg2=a2; this.arg3=a3; this.changedFlags=flags; this.caseIndex=index; }
    /**
     * Puts the first parameter in arg2 and the callback in arg1, the layout read by the branches
     * where arg2 is the data value and arg1 the callback, such as cases 5 to 9, 13 and the
     * default.
     */
    public ComposableCallWrapper(Object a2, u1.a_2 a1, Object a3, int flags, int index){ this.arg2=a2; this.arg1=a1; this.arg3=a3; this.changedFlags=flags; this.caseIndex=index; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // ORing in 1 sets the force bit before updateChangedFlags, so the replayed composable runs
        // even when its arguments are unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // arg1 is read once into a local that whichever branch runs then uses.
        Object localA1 = arg1;

        switch (caseIndex) {
            case 0:
                // Cases 0 to 4, 16 and 17 take two u1.a_2 values from arg1 and arg2 in field
                // order, plus a view model or a third callback from arg3.
                CheckinApplyScreenKt.CheckinApplyScreen((u1.a_2) localA1,
                        (u1.a_2) this.arg2, (CheckinApplyViewModel) this.arg3, composer, changed);
                break;
            case 1:
                w1.a_2.c((u1.a_2) localA1,
                        (u1.a_2) this.arg2, (LoginViewModel) this.arg3, composer, changed);
                break;
            case 2:
                RegisterScreenKt.RegisterScreen((u1.a_2) localA1,
                        (u1.a_2) this.arg2, (AuthViewModel) this.arg3, composer, changed);
                break;
            case 3:
                a.a_2.f((u1.a_2) localA1,
                        (u1.a_2) this.arg2, (ResetPasswordViewModel) this.arg3, composer, changed);
                break;
            case 4:
                HomeScreenKt.ApplyRolesSection((u1.a_2) localA1,
                        (u1.a_2) this.arg2, (u1.a_2) this.arg3, composer, changed);
                break;
            case 5:
                // Cases 5 to 9 pass arg2 first as the displayed value, then the arg1 callback and
                // an arg3 Modifier.
                EventProgressComponents.EventProgressCard((EventProgress) this.arg2,
                        (u1.a_2) localA1, (Modifier) this.arg3, composer, changed);
                break;
            case 6:
                LeaderTeamCardKt.LeaderTeamCard((LeaderTeamInfo) this.arg2,
                        (u1.a_2) localA1, (Modifier) this.arg3, composer, changed);
                break;
            case 7:
                LiveMatchComponents.LiveMatchCard((LiveMatchData) this.arg2,
                        (u1.a_2) localA1, (Modifier) this.arg3, composer, changed);
                break;
            case 8:
                NotificationBanners.NotificationBanner((u1.c_2) this.arg2,
                        (u1.a_2) localA1, (Modifier) this.arg3, composer, changed);
                break;
            case 9:
                RoleSelectorBarKt.RoleChip((String) this.arg2,
                        (u1.a_2) localA1, (Modifier) this.arg3, composer, changed);
                break;
            case 10:
                // Here arg1 is the List and arg2 the selected String, so this index relies on the
                // in-order layout.
                RoleSelectorBarKt.RoleSelectorBar((List) localA1,
                        (String) this.arg2, (u1.c_2) this.arg3, composer, changed);
                break;
            case 11:
                SmartReminderComponents.ReminderCard((SmartReminder) this.arg3,
                        (u1.a_2) localA1, (u1.a_2) this.arg2, composer, changed);
                break;
            case 12:
                // arg1 carries the SportScore and arg2 a Modifier, again in field order.
                ScoreViews.ScoreDisplay((SportScore) localA1,
                        (Modifier) this.arg2, (ScoreRenderer) this.arg3, composer, changed);
                break;
            case 13:
                LeaderMatchListScreenKt.LeaderMatchListScreen((u1.c_2) this.arg2,
                        (u1.a_2) localA1, (LineupEditViewModel) this.arg3, composer, changed);
                break;
            case 14:
                a.a_2.b((String) localA1,
                        (Map) this.arg2, (u1.c_2) this.arg3, composer, changed);
                break;
            case 15:
                // The first argument is cast to V.H_2 exactly as stored in arg1.
                NavGraphKt.NavGraph((V.H_2) localA1,
                        (Modifier) this.arg2, (String) this.arg3, composer, changed);
                break;
            case 16:
                a.a_2.c((u1.a_2) localA1,
                        (u1.a_2) this.arg2, (ChangePasswordViewModel) this.arg3, composer, changed);
                break;
            case 17:
                w1.a_2.a((u1.a_2) localA1,
                        (u1.a_2) this.arg2, (ProfileViewModel) this.arg3, composer, changed);
                break;
            default:
                // Any caseIndex without a branch above, including 18, larger values and negatives,
                // lands here and expects arg2 as u1.c_2 and arg1 as u1.a_2.
                RefereeMatchListScreenKt.RefereeMatchListScreen((u1.c_2) this.arg2,
                        (u1.a_2) localA1, (RefereeViewModel) this.arg3, composer, changed);
                break;
        }
        // The Function2 result is Unit.INSTANCE, and the second invoke argument is never read.
        return Unit.INSTANCE;
    }
}
