/*
 * Java-side composable slot for a bottom-nav badge: when invoked with a scope, Composer and change
 * flags, it draws NavIcon for its destination.
 */
package components;

import androidx.compose.runtime.Composer;

import app.navigation.NavItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Content slot of a bottom-nav BadgedBox: the destination's icon.
 */
public final class NavIconContent implements Function3<Object, Composer, Integer, Unit> {
    public final int kind;
    public final NavItem destination;

    public NavIconContent(int kind, NavItem destination) {
        this.kind = kind;
        this.destination = destination;
    }

    @Override
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        // Passes the caller's Composer straight through, with change flags 0.
        NavIconKt.NavIcon(destination, composer, 0);
        return Unit.INSTANCE;
    }
}
