/*
 * Runs one navigation step on a NavHostController, chosen by an integer id fixed at construction.
 * The id decides whether the action pops the back stack, goes to a named route, or goes to a route
 * with an options object. This lets one class serve many buttons across screens. The routes it can
 * reach are login, home, complete_profile, reset_password, register, privacy_policy and
 * user_agreement.
 */
package app.navigation;

import async.NavOptionsBlock;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NavigationActions implements Function0<Unit> {

    /**
     * Selects the branch in invoke. Ids 0 to 27 have their own cases, and any other value,
     * including negatives, falls to the default pop.
     */
    public final int actionId;
    /**
     * Every branch acts on this controller, so it must be non-null or invoke throws a
     * NullPointerException.
     */
    public final NavHostController navigator;

    /**
     * The constructor takes the controller first and the id second, the reverse of the field
     * order, so callers must not swap them.
     */
    public NavigationActions(NavHostController navigator, int actionId) {
        this.actionId = actionId;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke() {
        // Cases 1 to 12, 20, 22 to 27 and the default all pop the back stack; only cases 0, 13 to
        // 19 and 21 navigate forward.
        switch (this.actionId) {
            case 0:
                // Plain route navigation with no options; SimpleNavigationAction also reaches
                // login, through its default branch.
                this.navigator.navigate("login");
                return Unit.INSTANCE;
            case 1:
                // The Boolean that popBackStack returns is ignored, so a pop that removes nothing
                // still ends with Unit and no error.
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 2:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 3:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 4:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 5:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 6:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 7:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 8:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 9:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 10:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 11:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 12:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 13:
                // Home is reached three ways: case 13 with a NavOptionsBlock built from 25, case
                // 19 with one built from 28, and case 21 with a NavActionLambda. The options each
                // one applies are set inside those classes, so the cases are not interchangeable.
                NavOptionsBlock navOptionsBlock = new NavOptionsBlock(25);
                this.navigator.navigate("home", navOptionsBlock);
                return Unit.INSTANCE;
            case 14:
                // complete_profile also gets a NavOptionsBlock, built from 24, unlike the other
                // non-home routes, which are opened plainly.
                NavOptionsBlock navOptionsBlock2 = new NavOptionsBlock(24);
                this.navigator.navigate("complete_profile", navOptionsBlock2);
                return Unit.INSTANCE;
            case 15:
                this.navigator.navigate("reset_password");
                return Unit.INSTANCE;
            case 16:
                this.navigator.navigate("register");
                return Unit.INSTANCE;
            case 17:
                this.navigator.navigate("privacy_policy");
                return Unit.INSTANCE;
            case 18:
                this.navigator.navigate("user_agreement");
                return Unit.INSTANCE;
            case 19:
                NavOptionsBlock navOptionsBlock3 = new NavOptionsBlock(28);
                this.navigator.navigate("home", navOptionsBlock3);
                return Unit.INSTANCE;
            case 20:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 21:
                NavActionLambda navActionLambda = new NavActionLambda(0);
                // The cast makes the lambda match the navigate overload that takes a one-argument
                // builder function.
                this.navigator.navigate("home", (kotlin.jvm.functions.Function1) navActionLambda);
                return Unit.INSTANCE;
            case 22:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 23:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 24:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 25:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 26:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 27:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            // An id with no case, such as 28 or -1, lands here and pops the back stack like most
            // numbered cases.
            default:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
