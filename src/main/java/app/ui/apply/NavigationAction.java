/*
 * On each call, passes the stored callback one argument chosen by index and then returns Unit.
 * Most indexes pass a route string, 8 and 9 pass a SelectedRoleType constant, and 7 and 10 pass
 * null. Some values repeat: 3 and 13 both pass "referee_apply", 4 and 14 "leader_apply", and 0 to
 * 2 share one string literal. Any index below 0 or above 15 falls to the default.
 */
package app.ui.apply;

import com.example.omrg.data.model.SelectedRoleType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes a fixed route, role or null to the callback, chosen by index.
public final class NavigationAction implements Function0 {
    /**
     * A raw Function1 that may receive strings, enum constants or null, so each instance's index
     * must match what its callback handles.
     */
    public final Function1 callback;
    public final int index;

    public NavigationAction(Function1 callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public Object invoke() {
        Unit unit;
        // Example: index 5 calls the callback with "checkin_apply"; index 20 falls to the default
        // and passes "privacy_policy".
        switch (index) {
            case 0:
                this.callback.invoke("");
                unit = Unit.INSTANCE;
                break;
            case 1:
                this.callback.invoke("");
                unit = Unit.INSTANCE;
                break;
            case 2:
                this.callback.invoke("");
                unit = Unit.INSTANCE;
                break;
            case 3:
                this.callback.invoke("referee_apply");
                unit = Unit.INSTANCE;
                break;
            case 4:
                this.callback.invoke("leader_apply");
                unit = Unit.INSTANCE;
                break;
            case 5:
                this.callback.invoke("checkin_apply");
                unit = Unit.INSTANCE;
                break;
            case 6:
                this.callback.invoke("leader");
                unit = Unit.INSTANCE;
                break;
            case 7:
                // Null here and at index 10, rather than a route or a role.
                this.callback.invoke(null);
                unit = Unit.INSTANCE;
                break;
            case 8:
                // Cases 8 and 9 pass enum constants instead of route strings.
                this.callback.invoke(SelectedRoleType.REFEREE);
                unit = Unit.INSTANCE;
                break;
            case 9:
                this.callback.invoke(SelectedRoleType.LEADER);
                unit = Unit.INSTANCE;
                break;
            case 10:
                this.callback.invoke(null);
                unit = Unit.INSTANCE;
                break;
            case 11:
                this.callback.invoke("change_password");
                unit = Unit.INSTANCE;
                break;
            case 12:
                this.callback.invoke("change_phone");
                unit = Unit.INSTANCE;
                break;
            case 13:
                this.callback.invoke("referee_apply");
                unit = Unit.INSTANCE;
                break;
            case 14:
                this.callback.invoke("leader_apply");
                unit = Unit.INSTANCE;
                break;
            case 15:
                this.callback.invoke("user_agreement");
                unit = Unit.INSTANCE;
                break;
            default:
                this.callback.invoke("privacy_policy");
                unit = Unit.INSTANCE;
        }

        return unit;
    }
}
