/*
 * Compose function object that composes MainContent for the activity it holds.
 */
package app.home;

import androidx.compose.runtime.Composer;

import app.di.MainContentKt;

import com.example.omrg.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * MainActivity's root content: MainContent(activity).
 */
public final class MainActivityContent implements Function2<Composer, Integer, Unit> {
    public final MainActivity activity;
    public final int kind;

    public MainActivityContent(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Under Compose's calling convention, low bits equal to 2 mean nothing changed. If the
        // composer is also skipping, the previous output is kept instead of composing MainContent
        // again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MainContentKt.MainContent(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
