/*
 * Two-way navigation action on a NavHostController: id 0 pops the back stack and any other id
 * navigates to the login route.
 */
package app.navigation;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SimpleNavigationAction implements Function0<Unit> {

    public final int actionId;
    public final NavHostController navigator;

    public SimpleNavigationAction(NavHostController navigator, int actionId) {
        this.actionId = actionId;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke() {
        switch (this.actionId) {
            case 0:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            // Every id other than 0, for example 1 or -5, opens login.
            default:
                this.navigator.navigate("login");
                return Unit.INSTANCE;
        }
    }
}
