/*
 * Runs one of fifteen no-argument actions chosen by kind, each acting on two captured objects:
 * receiver is what is acted on and argument is the value given to it. Kinds 0 and 1 reset or
 * reload the check-in match detail on a CheckinViewModel. Kinds 2 to 10 pass an item, or one of
 * its ids, to a Function1 callback. Kinds 11 and 12 request a verification code and start a
 * countdown of 60, kind 13 logs out and hides a dialog, and any other kind unregisters a network
 * callback.
 */
package checkin;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.ui.auth.LoginViewModel;
import app.ui.auth.LogoutAction;

import com.example.omrg.data.api.MatchCheckinDetail;
import com.example.omrg.data.model.Announcement;
import com.example.omrg.data.model.EventRoleInfo;
import com.example.omrg.data.model.HistoricalRecord;
import com.example.omrg.data.model.LeaderTodo;
import com.example.omrg.data.model.RefereeMatch;
import com.example.omrg.data.model.RefereeTodo;

import ui.home.components.CountdownMatchData;

import app.navigation.NavItem;

import data.sync.NetworkAvailabilityCallback;
import data.sync.NetworkMonitor;

import app.ui.profile.ChangePasswordUiState;
import app.ui.profile.ChangePasswordViewModel;
import app.ui.profile.ChangePhoneUiState;
import app.ui.profile.ChangePhoneViewModel;
import app.ui.profile.SendChangePhoneCode;
import app.ui.profile.SendVerificationCode;

public final class EventHandler implements Function0 {
    public final /* synthetic */ int kind;
    public final Object receiver;
    public final Object argument;

    public EventHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    /**
     * Fixes kind 1 and stores the state as argument and the view model as receiver, which is the
     * same placement the general constructor would need for that kind.
     */
    public EventHandler(State state, CheckinViewModel checkinViewModel) {
        this.kind = 1;
        this.argument = state;
        this.receiver = checkinViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (this.kind) {
            // Hides the dialog, hands null to currentDetail and puts the summary back to
            // MatchDetailState.Idle.
            case 0:
                ((MutableState) obj).setValue(Boolean.FALSE);
                CheckinViewModel checkinViewModel = (CheckinViewModel) obj2;
                checkinViewModel.get_currentDetail().setValue(null);
                MatchDetailState.Idle idleSummaryState = MatchDetailState.Idle.INSTANCE;
                MutableStateFlow mutableStateFlow = checkinViewModel.get_detailState();
                // getClass() throws NullPointerException if get_detailState returned null, so the
                // flow is checked before setValue runs.
                mutableStateFlow.getClass();
                mutableStateFlow.setValue(idleSummaryState);
                return unit;
            case 1:
                CheckinViewModel checkinViewModel2 = (CheckinViewModel) obj2;
                // Reads whatever detail the state holds at click time; when that is null or has no
                // match id, nothing is reloaded.
                MatchCheckinDetail matchCheckinDetail = (MatchCheckinDetail) ((State) obj).getValue();
                String matchId = matchCheckinDetail != null ? matchCheckinDetail.getMatchId() : null;
                if (matchId != null) {
                    checkinViewModel2.loadMatchDetail(matchId);
                }
                return unit;
            // Kinds 2 to 10 cast receiver to a Function1. They call it with the argument itself
            // (2, 9, 10), with its match id (3, 5, 6, 7) or with its event id (4, 8), so the
            // argument's type must match the kind.
            case 2:
                ((Function1) obj2).invoke((Announcement) obj);
                return unit;
            case 3:
                ((Function1) obj2).invoke(((CountdownMatchData) obj).matchId);
                return unit;
            case 4:
                ((Function1) obj2).invoke(((HistoricalRecord) obj).getEventId());
                return unit;
            case 5:
                ((Function1) obj2).invoke(((LeaderTodo) obj).getMatchId());
                return unit;
            case 6:
                ((Function1) obj2).invoke(((RefereeMatch) obj).getMatchId());
                return unit;
            case 7:
                ((Function1) obj2).invoke(((RefereeTodo) obj).getMatchId());
                return unit;
            case 8:
                ((Function1) obj2).invoke(((EventRoleInfo) obj).getEventId());
                return unit;
            case 9:
                ((Function1) obj2).invoke((String) obj);
                return unit;
            case 10:
                ((Function1) obj2).invoke((NavItem) obj);
                return unit;
            case 11:
                ChangePasswordViewModel changePasswordViewModel = (ChangePasswordViewModel) obj2;
                // The phone number comes from the view model's current UiState value; a null
                // number skips the request, but the countdown below is still set.
                String str = ((ChangePasswordUiState) changePasswordViewModel.getUiState().getValue()).getUserPhone();
                if (str != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(changePasswordViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendVerificationCode(changePasswordViewModel, str));
                }
                ((MutableIntState) obj).setIntValue(60);
                return unit;
            case 12:
                ChangePhoneViewModel changePhoneViewModel = (ChangePhoneViewModel) obj2;
                ChangePhoneUiState changePhoneUiState = (ChangePhoneUiState) changePhoneViewModel.getUiState().getValue();
                String str2 = changePhoneUiState.currentPhone;
                if (str2 != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(changePhoneViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendChangePhoneCode(changePhoneViewModel, str2));
                }
                ((MutableIntState) obj).setIntValue(60);
                return unit;
            case 13:
                LoginViewModel loginViewModel = (LoginViewModel) obj2;
                // Logout is launched in viewModelScope, and the dialog state is set false in the
                // same call without waiting for that coroutine.
                BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoutAction(loginViewModel));
                MutableState mutableState = (MutableState) obj;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            default:
                ((NetworkMonitor) obj2).getConnectivityManager().unregisterNetworkCallback((NetworkAvailabilityCallback) obj);
                return unit;
        }
    }
}
