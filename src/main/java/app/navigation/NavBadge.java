/*
 * Compose badge lambda for a bottom-nav BadgedBox. Each call composes a new BadgeContentLambda
 * with the stored count and kind and passes the scope straight through.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Badge slot of a bottom-nav BadgedBox: BadgeContentLambda of the count and kind.
 */
public final class NavBadge implements Function3<Object, Composer, Integer, Unit> {
    public final int count;
    public final int kind;

    public NavBadge(int count, int kind) {
        this.count = count;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        // A new inner lambda is built on each call; count and kind are fixed when NavBadge is
        // constructed.
        new BadgeContentLambda(count, kind).invoke(scope, composer, 0);
        return Unit.INSTANCE;
    }
}
