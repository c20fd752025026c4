/*
 * Holds the content bodies of several composable slots behind one Function2, and kind chooses
 * which body runs. Compose invokes it with the current Composer and a changed-flags integer. Each
 * branch either skips when nothing changed or emits its UI. Kinds 0 to 2 show an icon button only
 * while the String in first is non-empty, and its click goes to a NavigationAction built around
 * the Function1 in second. Any other kind shows a text button whose click handler is built from
 * the LoginViewModel in first and the MutableState in second. Each click handler is cached in a
 * remember slot so recompositions reuse it.
 */
package app.ui.apply;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import app.ui.auth.LoginViewModel;
import checkin.EventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.ui.profile.ProfileLambdas;

/**
 * The fields first and second are untyped and every branch casts them. A String and a Function1
 * must be supplied for kinds 0 to 2, and a LoginViewModel and a MutableState for any other kind.
 */
public final class ComposeLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ComposeLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind selects which composable body this instance renders
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (Composer) obj;
                // The low two bits of the flags equal 2 when the caller reports no changed
                // parameters. Together with getSkipping, this skips the whole body during
                // recomposition and keeps what it emitted before.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing calls run only while a trace is active, and each start is paired
                    // with traceEventEnd below so the trace stays balanced.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1255657251, ((Number) obj2).intValue(), -1, "com.example.omrg.ui.apply.EventSelectStep.<anonymous>.<anonymous> (LeaderApplyScreen.kt:143)");
                    }
                    // An empty string renders nothing, so the button appears only once the field
                    // holds text. For example, "" shows no button and "a" shows one.
                    if (((String) this.first).length() > 0) {
                        // The replace group brackets the conditional remember, so the slot table
                        // stays consistent whether or not this branch ran in the previous
                        // composition.
                        composer.startReplaceGroup(-736950549);
                        Function1 function1 = (Function1) this.second;
                        boolean changed = composer.changed(function1);
                        Object rememberedValue = composer.rememberedValue();
                        // The handler is rebuilt only when the callback compares unequal to the
                        // previous one, or when the slot is still empty on first composition.
                        // Otherwise the cached NavigationAction is reused and onClick keeps the
                        // same instance across recompositions.
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new NavigationAction(function1, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 onClick = (Function0) rememberedValue;
                        composer.endReplaceGroup();
                        IconButtonKt.IconButton(onClick, null, false, null, null, (Function2) LeaderApplyLambdas.eventClearIcon, composer, 196608, 30);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1532263326, ((Number) obj2).intValue(), -1, "com.example.omrg.ui.apply.TeamSelectStep.<anonymous>.<anonymous> (LeaderApplyScreen.kt:328)");
                    }
                    if (((String) this.first).length() > 0) {
                        composer2.startReplaceGroup(-600789490);
                        Function1 function12 = (Function1) this.second;
                        boolean changed2 = composer2.changed(function12);
                        Object rememberedValue2 = composer2.rememberedValue();
                        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                            // Apart from its group key and trace label, this branch differs from
                            // kind 0 only in the integer passed to NavigationAction and in the
                            // icon content.
                            rememberedValue2 = new NavigationAction(function12, 1);
                            composer2.updateRememberedValue(rememberedValue2);
                        }
                        Function0 onClick2 = (Function0) rememberedValue2;
                        composer2.endReplaceGroup();
                        IconButtonKt.IconButton(onClick2, null, false, null, null, (Function2) LeaderApplyLambdas.teamClearIcon, composer2, 196608, 30);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(450800608, ((Number) obj2).intValue(), -1, "com.example.omrg.ui.apply.EventSelectStep.<anonymous>.<anonymous> (RefereeApplyScreen.kt:121)");
                    }
                    if (((String) this.first).length() > 0) {
                        composer3.startReplaceGroup(-736984469);
                        Function1 function13 = (Function1) this.second;
                        boolean changed3 = composer3.changed(function13);
                        Object rememberedValue3 = composer3.rememberedValue();
                        if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                            rememberedValue3 = new NavigationAction(function13, 2);
                            composer3.updateRememberedValue(rememberedValue3);
                        }
                        Function0 onClick3 = (Function0) rememberedValue3;
                        composer3.endReplaceGroup();
                        // This reuses the same icon content as kind 0, so kinds 0 and 2 render
                        // alike and differ in the NavigationAction integer and their group keys.
                        IconButtonKt.IconButton(onClick3, null, false, null, null, (Function2) LeaderApplyLambdas.eventClearIcon, composer3, 196608, 30);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1077534438, ((Number) obj2).intValue(), -1, "com.example.omrg.ui.profile.ProfileScreen.<anonymous> (ProfileScreen.kt:179)");
                    }
                    // Unlike kinds 0 to 2, this button is always shown, so its remember runs on
                    // every composition that is not skipped.
                    composer4.startReplaceGroup(-1895350410);
                    LoginViewModel loginViewModel = (LoginViewModel) this.first;
                    // changedInstance compares by reference, so only a different view-model object
                    // rebuilds the handler. The MutableState in second is not part of the key and
                    // is captured only when the handler is built.
                    boolean changedInstance = composer4.changedInstance(loginViewModel);
                    Object rememberedValue4 = composer4.rememberedValue();
                    if (changedInstance || rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new EventHandler(13, loginViewModel, (MutableState) this.second);
                        composer4.updateRememberedValue(rememberedValue4);
                    }
                    Function0 onClick4 = (Function0) rememberedValue4;
                    composer4.endReplaceGroup();
                    // The label comes from a shared composable held in ProfileLambdas, and the
                    // click goes to the remembered handler.
                    ButtonKt.TextButton(onClick4, null, false, null, null, null, null, null, null, (Function3) ProfileLambdas.logoutConfirmLabel, composer4, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Every branch returns Unit, whether it skipped or rendered, because callers
                // invoke this as a Function2.
                return Unit.INSTANCE;
        }
    }
}
