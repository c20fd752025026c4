/*
 * Emits one of ten buttons, picked at invoke time by the index given at construction. Cases 0, 6,
 * 9 and the default emit text buttons with shared static labels, and cases 1 to 5, 7 and 8 emit
 * icon buttons whose icon lambda captures the state holder. Each branch follows the same sequence:
 * skip when the composer allows it, otherwise open a replace group, fetch or create a ClickAction
 * bound to the state holder and a branch-specific number, close the group, emit the button, and
 * end any trace. Only case 2 also rebuilds its action when the holder itself changes; the others
 * build it once and keep it.
 */
package app.ui.apply;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.auth.RegisterConfirmPasswordIcon;
import app.ui.auth.RegisterPasswordIcon;
import app.ui.auth.ResetPasswordIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.leader.lineup.LineupEditSingletons;
import app.ui.profile.PhonePasswordVisibilityIcon;
import app.ui.profile.ProfileLambdas;

// Text and icon buttons of several screens, each bound to a state and chosen by index.
public final class ButtonContentFactory implements Function2 {
    /**
     * Shared by every branch: each ClickAction and each icon lambda receives this same holder, so
     * the click and the icon read one state.
     */
    public final MutableState stateHolder;
    /**
     * Fixed at construction and read only by the switch in invoke; values outside 0 to 9 take the
     * default branch.
     */
    public final int index;

    public ButtonContentFactory(MutableState stateHolder, int index) {
        this.stateHolder = stateHolder;
        this.index = index;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Unit unit;
        Object remembered;
        Function0 onClick;
        // The branches differ only in trace label, group key, the number given to ClickAction and
        // the button content.
        switch (index) {
            case 0:
                Composer composer = (Composer) param1;
                int changedFlags = ((Number) param2).intValue();
                // When the low two bits of the changed flags equal 2 and the composer can skip,
                // nothing is re-emitted and the existing button remains.
                if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // Opens a trace section labelled with the source location; it is closed by
                        // the traceEventEnd call further down in the same branch.
                        ComposerKt.traceEventStart(1318504499, changedFlags, -1, "com.example.omrg.ui.apply.CheckinApplyScreen.<anonymous> (CheckinApplyScreen.kt:318)");
                    }

                    // The replace group scopes the remembered slot, so the cached ClickAction is
                    // read back from this branch's own position in the composition.
                    composer.startReplaceGroup(402736503);
                    remembered = composer.rememberedValue();
                    // The empty sentinel appears only on the first composition of this call site,
                    // so the action is built once and then reused on every recomposition.
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new ClickAction(this.stateHolder, 1);
                        composer.updateRememberedValue(remembered);
                    }

                    onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    // The label is a shared static lambda object, so no per-call label lambda has
                    // to be remembered.
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) ApplyComposables.textButtonLabel, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        // Ends the trace only while tracing is still active, matching the start
                        // above; unit is set on both paths.
                        ComposerKt.traceEventEnd();
                        unit = Unit.INSTANCE;
                    } else {
                        unit = Unit.INSTANCE;
                    }
                }
                break;
            case 1:
                composer = (Composer) param1;
                changedFlags = ((Number) param2).intValue();
                if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // Same trace pattern as case 0, with its own label and key.
                        ComposerKt.traceEventStart(1520734958, changedFlags, -1, "com.example.omrg.ui.apply.PasswordStep.<anonymous>.<anonymous> (LeaderApplyScreen.kt:277)");
                    }

                    composer.startReplaceGroup(-2065161701);
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        // Number 2 is given to ClickAction; the icon below receives the same
                        // holder, so a click and the icon act on one state.
                        remembered = new ClickAction(this.stateHolder, 2);
                        composer.updateRememberedValue(remembered);
                    }

                    onClick = (Function0) remembered;
                    // Closed before IconButton so the button's own groups are not nested inside
                    // the group that holds the remembered action.
                    composer.endReplaceGroup();
                    // The icon content goes through rememberComposableLambda under a fixed key, so
                    // its wrapper is kept across recompositions while capturing the current state
                    // holder.
                    IconButtonKt.IconButton(onClick, null, false, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1306786383, true, new PasswordVisibilityIcon(this.stateHolder), composer, 54), composer, 196614, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        unit = Unit.INSTANCE;
                    } else {
                        unit = Unit.INSTANCE;
                    }
                }
                break;
            case 2:
                composer = (Composer) param1;
                changedFlags = ((Number) param2).intValue();
                if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1266937914, changedFlags, -1, "com.example.omrg.ui.auth.LoginScreen.<anonymous>.<anonymous> (LoginScreen.kt:159)");
                    }

                    composer.startReplaceGroup(-172785053);
                    // Unlike the other branches, this one also compares the holder: if a different
                    // MutableState is passed in, stateChanged is true and a new
                    // ClickAction(holder, 5) replaces the cached one.
                    boolean stateChanged = composer.changed(this.stateHolder);
                    remembered = composer.rememberedValue();
                    // Either condition rebuilds the action; on an unchanged holder after the first
                    // run, the stored action is reused.
                    if (stateChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ClickAction(this.stateHolder, 5);
                        composer.updateRememberedValue(remembered);
                    }

                    onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    // Shares RegisterPasswordIcon with case 3, but the lambda keys and ClickAction
                    // numbers differ, so the two keep separate remembered entries.
                    IconButtonKt.IconButton(onClick, null, false, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1526650167, true, new RegisterPasswordIcon(this.stateHolder), composer, 54), composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        unit = Unit.INSTANCE;
                    } else {
                        unit = Unit.INSTANCE;
                    }
                }
                break;
            case 3:
                composer = (Composer) param1;
                changedFlags = ((Number) param2).intValue();
                if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1434354247, changedFlags, -1, "com.example.omrg.ui.auth.RegisterScreen.<anonymous>.<anonymous>.<anonymous> (RegisterScreen.kt:211)");
                    }

                    composer.startReplaceGroup(-100933880);
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        // Number 6; no holder comparison here, so the cached action keeps the
                        // holder it was built with.
                        remembered = new ClickAction(this.stateHolder, 6);
                        composer.updateRememberedValue(remembered);
                    }

                    onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-2048278364, true, new RegisterPasswordIcon(this.stateHolder), composer, 54), composer, 196614, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        unit = Unit.INSTANCE;
                    } else {
                        unit = Unit.INSTANCE;
                    }
                }
                break;
            case 4:
                composer = (Composer) param1;
                changedFlags = ((Number) param2).intValue();
                if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1566194202, changedFlags, -1, "com.example.omrg.ui.auth.RegisterScreen.<anonymous>.<anonymous>.<anonymous> (RegisterScreen.kt:247)");
                    }

                    composer.startReplaceGroup(-100883338);
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        // Number 7, paired with RegisterConfirmPasswordIcon, the only branch that
                        // uses that icon.
                        remembered = new ClickAction(this.stateHolder, 7);
                        composer.updateRememberedValue(remembered);
                    }

                    onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-753859517, true, new RegisterConfirmPasswordIcon(this.stateHolder), composer, 54), composer, 196614, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        unit = Unit.INSTANCE;
                    } else {
                        unit = Unit.INSTANCE;
                    }
                }
                break;
            case 5:
                composer = (Composer) param1;
                changedFlags = ((Number) param2).intValue();
                if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1408077323, changedFlags, -1, "com.example.omrg.ui.auth.ResetPasswordScreen.<anonymous>.<anonymous>.<anonymous> (ResetPasswordScreen.kt:125)");
                    }

                    composer.startReplaceGroup(1905770659);
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        // Number 8; ResetPasswordIcon draws from the same holder the action
                        // receives.
                        remembered = new ClickAction(this.stateHolder, 8);
                        composer.updateRememberedValue(remembered);
                    }

                    onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(2113998328, true, new ResetPasswordIcon(this.stateHolder), composer, 54), composer, 196614, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        unit = Unit.INSTANCE;
                    } else {
                        unit = Unit.INSTANCE;
                    }
                }
                break;
            case 6:
                composer = (Composer) param1;
                changedFlags = ((Number) param2).intValue();
                if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(84305812, changedFlags, -1, "com.example.omrg.ui.leader.LineupEditScreen.<anonymous> (LineupEditScreen.kt:226)");
                    }

                    composer.startReplaceGroup(-996217834);
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        // Number 15; the label object comes from LineupEditSingletons rather than
                        // from this package.
                        remembered = new ClickAction(this.stateHolder, 15);
                        composer.updateRememberedValue(remembered);
                    }

                    onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) LineupEditSingletons.confirmLabel, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        unit = Unit.INSTANCE;
                    } else {
                        unit = Unit.INSTANCE;
                    }
                }
                break;
            case 7:
                composer = (Composer) param1;
                changedFlags = ((Number) param2).intValue();
                if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2014918644, changedFlags, -1, "com.example.omrg.ui.profile.ChangePasswordScreen.<anonymous>.<anonymous>.<anonymous> (ChangePasswordScreen.kt:126)");
                    }

                    composer.startReplaceGroup(-370289169);
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        // Number 16. The icon class is written with its full package because this
                        // package has its own PasswordVisibilityIcon, used by case 1.
                        remembered = new ClickAction(this.stateHolder, 16);
                        composer.updateRememberedValue(remembered);
                    }

                    onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(964958839, true, new app.ui.profile.PasswordVisibilityIcon(this.stateHolder), composer, 54), composer, 196614, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        unit = Unit.INSTANCE;
                    } else {
                        unit = Unit.INSTANCE;
                    }
                }
                break;
            case 8:
                composer = (Composer) param1;
                changedFlags = ((Number) param2).intValue();
                if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2080984141, changedFlags, -1, "com.example.omrg.ui.profile.ChangePhoneScreen.<anonymous>.<anonymous>.<anonymous> (ChangePhoneScreen.kt:97)");
                    }

                    composer.startReplaceGroup(175677304);
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        // Number 17, paired with PhonePasswordVisibilityIcon.
                        remembered = new ClickAction(this.stateHolder, 17);
                        composer.updateRememberedValue(remembered);
                    }

                    onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-585893270, true, new PhonePasswordVisibilityIcon(this.stateHolder), composer, 54), composer, 196614, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        unit = Unit.INSTANCE;
                    } else {
                        unit = Unit.INSTANCE;
                    }
                }
                break;
            case 9:
                composer = (Composer) param1;
                changedFlags = ((Number) param2).intValue();
                if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1812241180, changedFlags, -1, "com.example.omrg.ui.profile.ProfileScreen.<anonymous> (ProfileScreen.kt:189)");
                    }

                    composer.startReplaceGroup(-1895340965);
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        // Case 9 and the default both build text buttons with ProfileLambdas
                        // labels, and give ClickAction the numbers 24 and 25.
                        remembered = new ClickAction(this.stateHolder, 24);
                        composer.updateRememberedValue(remembered);
                    }

                    onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) ProfileLambdas.logoutCancelLabel, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        unit = Unit.INSTANCE;
                    } else {
                        unit = Unit.INSTANCE;
                    }
                }
                break;
            // Reached for 10 and for any other value outside 0 to 9, including negatives, so an
            // unexpected index still draws this text button.
            default:
                composer = (Composer) param1;
                changedFlags = ((Number) param2).intValue();
                if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1591431741, changedFlags, -1, "com.example.omrg.ui.profile.ProfileScreen.<anonymous> (ProfileScreen.kt:209)");
                    }

                    composer.startReplaceGroup(-1895320901);
                    remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new ClickAction(this.stateHolder, 25);
                        composer.updateRememberedValue(remembered);
                    }

                    onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) ProfileLambdas.updateConfirmLabel, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        unit = Unit.INSTANCE;
                    } else {
                        unit = Unit.INSTANCE;
                    }
                }
        }

        // Every branch assigns unit before leaving the switch, so Unit.INSTANCE is returned
        // whichever path ran.
        return unit;
    }
}
