package app.navigation;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Id 0 pops the back stack. Every other id, including negative ones, opens "login".
 */
public final class SimpleNavigationAction implements Function0<Unit> {

    public final int actionId;
    public final NavHostController navigator;

    public SimpleNavigationAction(NavHostController appNavigator, int i3) {
        this.actionId = i3;
        this.navigator = appNavigator;
    }

    @Override
    public final Unit invoke() {
        switch (this.actionId) {
            case 0:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            default:
                this.navigator.navigate("login");
                return Unit.INSTANCE;
        }
    }
}
