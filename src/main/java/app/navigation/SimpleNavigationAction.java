package app.navigation;

import nav.AppNavigator;

import functions.ComposeNodeFactory;

import core.Unit;

/**
 * Id 0 pops the back stack. Every other id, including negative ones, opens "login".
 */
public final class SimpleNavigationAction implements ComposeNodeFactory {

    public final int actionId;
    public final AppNavigator navigator;

    public SimpleNavigationAction(AppNavigator appNavigator, int i3) {
        this.actionId = i3;
        this.navigator = appNavigator;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            default:
                AppNavigator.navigate$default(this.navigator, "login", null, 6);
                return Unit.INSTANCE;
        }
    }
}
