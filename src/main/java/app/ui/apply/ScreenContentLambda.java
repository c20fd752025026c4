/*
 * Draws, per screen, either a top app bar or the back or close button placed inside one, as a
 * composable body that takes a Composer and a change mask. The bar cases are 1, 3, 5, 7, 11, 14,
 * 16, 18, 20 and default. Each calls ScreenTopBar with a fixed title lambda and wraps a fresh
 * instance of this same class, at the paired icon index (0, 2, 4, 6, 10, 13, 15, 17, 19 or 21), as
 * its second argument. The inner instance receives the same onNavigateBack, so one callback
 * reaches both levels. Cases 8, 9 and 12 draw only a button, and no case in this class wraps them
 * in a bar.
 */
package app.ui.apply;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.ui.auth.ComposableSingletons;
import app.ui.auth.RegisterSlots;
import app.ui.auth.ResetPasswordSlots;
import checkin.CheckinComposables;
import app.ui.profile.ProfileLambdas;
import app.leader.lineup.LeaderMatchListSingletons;
import app.leader.lineup.LineupEditSingletons;
import app.ui.profile.AppComposableLambdas;
import app.ui.profile.PrivacyPolicyLambdas;
import app.ui.profile.UserAgreementLambdas;
import app.ui.referee.RefereeComposableSingletons;

/* Top app bar and back-button slots shared by several screens; screenIndex selects the screen. */
public final class ScreenContentLambda implements Function2 {
    /**
     * Picks the branch of invoke. Values 0 to 21 each have their own case. Every other value,
     * including 22 and any negative number, falls to the default branch, which builds the referee
     * match-list bar.
     */
    public final int screenIndex;
    /**
     * Passed unchanged as onClick to the IconButton or TextButton in the button cases, and copied
     * into each inner instance that the bar cases create. Nothing in this class calls it directly.
     */
    public final Function0 onNavigateBack;

    /**
     * Takes the index first and the callback second, which is the reverse of the argument order in
     * ActionInvoker and SnackbarHostLambda.
     */
    public ScreenContentLambda(int i, Function0 onNavigateBack) {
        this.screenIndex = i;
        this.onNavigateBack = onNavigateBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.screenIndex) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // Skips only when the low two bits of changed equal 2 and the composer also
                // reports it may skip; skipToGroupEnd then keeps the output of the previous
                // composition. For example, changed = 6 gives 6 & 3 = 2, so it skips if
                // getSkipping is true. changed = 1 gives 1 & 3 = 1, so it always draws.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // traceEventStart and traceEventEnd sit behind the same isTraceInProgress
                    // check, so each started trace event is closed within the same call. The first
                    // argument is the key this group is traced under, and it matches the key its
                    // wrapping bar case remembers it by.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(659135997, changed, -1, "com.example.omrg.ui.apply.CheckinApplyScreen.<anonymous>.<anonymous> (CheckinApplyScreen.kt:70)");
                    }
                    // Back button for the check-in apply bar. IconButton gets onNavigateBack as
                    // its click handler and ApplyComposables.backIconLambda as its content, with
                    // null and false passed for the arguments in between.
                    IconButtonKt.IconButton(this.onNavigateBack, null, false, null, null, (Function2) ApplyComposables.backIconLambda, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(321396791, changed2, -1, "com.example.omrg.ui.apply.CheckinApplyScreen.<anonymous> (CheckinApplyScreen.kt:67)");
                    }
                    // rememberComposableLambda keeps the wrapper in the composition under key
                    // 659135997, the same key case 0 traces with, so the icon lambda is reused
                    // across recompositions. The wrapped block is a new instance at index 0
                    // carrying this onNavigateBack, and it becomes ScreenTopBar's second argument.
                    ScreenTopBarKt.ScreenTopBar((Function2) ApplyComposables.titleLambda, (Function2) ComposableLambdaKt.rememberComposableLambda(659135997, true, new ScreenContentLambda(0, this.onNavigateBack), composer2, 54), composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = ((Number) obj2).intValue();
                if ((changed3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-429647408, changed3, -1, "com.example.omrg.ui.auth.CompleteProfileScreen.<anonymous>.<anonymous> (CompleteProfileScreen.kt:43)");
                    }
                    // Cases 2, 4 and 6 all pass the same backIconLambda from the imported
                    // app.ui.auth ComposableSingletons, so changing that one lambda changes the
                    // back icon in all three cases.
                    IconButtonKt.IconButton(this.onNavigateBack, null, false, null, null, (Function2) ComposableSingletons.backIconLambda, composer3, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int changed4 = ((Number) obj2).intValue();
                if ((changed4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2057481770, changed4, -1, "com.example.omrg.ui.auth.CompleteProfileScreen.<anonymous> (CompleteProfileScreen.kt:40)");
                    }
                    // Same pattern as case 1, but with the app.ui.auth title lambda and case 2 as
                    // the icon, remembered under -429647408, the key case 2 traces with.
                    ScreenTopBarKt.ScreenTopBar((Function2) ComposableSingletons.titleLambda, (Function2) ComposableLambdaKt.rememberComposableLambda(-429647408, true, new ScreenContentLambda(2, this.onNavigateBack), composer4, 54), composer4, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int changed5 = ((Number) obj2).intValue();
                if ((changed5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1727908027, changed5, -1, "com.example.omrg.ui.auth.RegisterScreen.<anonymous>.<anonymous> (RegisterScreen.kt:109)");
                    }
                    IconButtonKt.IconButton(this.onNavigateBack, null, false, null, null, (Function2) ComposableSingletons.backIconLambda, composer5, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int changed6 = ((Number) obj2).intValue();
                if ((changed6 & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-531222463, changed6, -1, "com.example.omrg.ui.auth.RegisterScreen.<anonymous> (RegisterScreen.kt:106)");
                    }
                    // The inner index 4 alone decides which button this bar shows. Passing a
                    // different number here would put another case's button, with its own icon
                    // lambda, into the register bar.
                    ScreenTopBarKt.ScreenTopBar(RegisterSlots.titleLambda, (Function2) ComposableLambdaKt.rememberComposableLambda(1727908027, true, new ScreenContentLambda(4, this.onNavigateBack), composer6, 54), composer6, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int changed7 = ((Number) obj2).intValue();
                if ((changed7 & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-870703230, changed7, -1, "com.example.omrg.ui.auth.ResetPasswordScreen.<anonymous>.<anonymous> (ResetPasswordScreen.kt:65)");
                    }
                    IconButtonKt.IconButton(this.onNavigateBack, null, false, null, null, (Function2) ComposableSingletons.backIconLambda, composer7, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int changed8 = ((Number) obj2).intValue();
                if ((changed8 & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(979434300, changed8, -1, "com.example.omrg.ui.auth.ResetPasswordScreen.<anonymous> (ResetPasswordScreen.kt:62)");
                    }
                    // Reset-password bar: ResetPasswordSlots.titleLambda is the title and case 6
                    // is the icon, remembered under -870703230.
                    ScreenTopBarKt.ScreenTopBar(ResetPasswordSlots.titleLambda, (Function2) ComposableLambdaKt.rememberComposableLambda(-870703230, true, new ScreenContentLambda(6, this.onNavigateBack), composer8, 54), composer8, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int changed9 = ((Number) obj2).intValue();
                if ((changed9 & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1231644656, changed9, -1, "com.example.omrg.ui.checkin.CheckinScreen.<anonymous>.<anonymous> (CheckinScreen.kt:63)");
                    }
                    // Back button for check-in using CheckinComposables.backIconLambda. No case in
                    // this class wraps index 8 in a bar.
                    IconButtonKt.IconButton(this.onNavigateBack, null, false, null, null, CheckinComposables.backIconLambda, composer9, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                int changed10 = ((Number) obj2).intValue();
                if ((changed10 & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-601767533, changed10, -1, "com.example.omrg.ui.home.AnnouncementDetailDialog.<anonymous> (HomeScreen.kt:756)");
                    }
                    // Close button drawn as text rather than an icon. TextButton's content slot
                    // takes three arguments (row scope, Composer, change mask), which is why
                    // ProfileLambdas.closeLabel is cast to Function3. onNavigateBack becomes the
                    // click handler.
                    ButtonKt.TextButton(this.onNavigateBack, null, false, null, null, null, null, null, null, (Function3) ProfileLambdas.closeLabel, composer10, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                int changed11 = ((Number) obj2).intValue();
                if ((changed11 & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1223640689, changed11, -1, "com.example.omrg.ui.leader.LeaderMatchListScreen.<anonymous>.<anonymous> (LeaderMatchListScreen.kt:36)");
                    }
                    // Leader match-list back icon from LeaderMatchListSingletons. It is wrapped by
                    // case 11.
                    IconButtonKt.IconButton(this.onNavigateBack, null, false, null, null, (Function2) LeaderMatchListSingletons.backIconLambda, composer11, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                int changed12 = ((Number) obj2).intValue();
                if ((changed12 & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-656340105, changed12, -1, "com.example.omrg.ui.leader.LeaderMatchListScreen.<anonymous> (LeaderMatchListScreen.kt:33)");
                    }
                    // Wraps case 10 under key 1223640689 as the icon slot of the leader match-list
                    // bar.
                    ScreenTopBarKt.ScreenTopBar((Function2) LeaderMatchListSingletons.titleLambda, (Function2) ComposableLambdaKt.rememberComposableLambda(1223640689, true, new ScreenContentLambda(10, this.onNavigateBack), composer12, 54), composer12, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                int changed13 = ((Number) obj2).intValue();
                if ((changed13 & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1460581897, changed13, -1, "com.example.omrg.ui.leader.LineupEditScreen.<anonymous>.<anonymous> (LineupEditScreen.kt:60)");
                    }
                    // Lineup-edit back button, drawn on its own. Like cases 8 and 9, no case here
                    // builds a bar around it.
                    IconButtonKt.IconButton(this.onNavigateBack, null, false, null, null, (Function2) LineupEditSingletons.backIconLambda, composer13, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                int changed14 = ((Number) obj2).intValue();
                if ((changed14 & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(77132216, changed14, -1, "com.example.omrg.ui.profile.ChangePasswordScreen.<anonymous>.<anonymous> (ChangePasswordScreen.kt:67)");
                    }
                    // Written fully qualified because the simple name ComposableSingletons already
                    // refers to the app.ui.auth class imported above. This lambda comes from
                    // app.ui.profile instead.
                    IconButtonKt.IconButton(this.onNavigateBack, null, false, null, null, (Function2) app.ui.profile.ComposableSingletons.ChangePasswordBackIcon, composer14, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                int changed15 = ((Number) obj2).intValue();
                if ((changed15 & 3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1974035982, changed15, -1, "com.example.omrg.ui.profile.ChangePasswordScreen.<anonymous> (ChangePasswordScreen.kt:64)");
                    }
                    // Title comes from the same app.ui.profile class, fully qualified for the same
                    // reason. The icon is case 13, remembered under 77132216.
                    ScreenTopBarKt.ScreenTopBar((Function2) app.ui.profile.ComposableSingletons.titleLambda, (Function2) ComposableLambdaKt.rememberComposableLambda(77132216, true, new ScreenContentLambda(13, this.onNavigateBack), composer15, 54), composer15, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                int changed16 = ((Number) obj2).intValue();
                if ((changed16 & 3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-607074807, changed16, -1, "com.example.omrg.ui.profile.ChangePhoneScreen.<anonymous>.<anonymous> (ChangePhoneScreen.kt:66)");
                    }
                    // Change-phone back icon. Together with the title used in case 16, it comes
                    // from AppComposableLambdas.
                    IconButtonKt.IconButton(this.onNavigateBack, null, false, null, null, (Function2) AppComposableLambdas.backIconLambda, composer16, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                int changed17 = ((Number) obj2).intValue();
                if ((changed17 & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1587800945, changed17, -1, "com.example.omrg.ui.profile.ChangePhoneScreen.<anonymous> (ChangePhoneScreen.kt:63)");
                    }
                    // Wraps case 15 under key -607074807, matching that case's trace key.
                    ScreenTopBarKt.ScreenTopBar((Function2) AppComposableLambdas.titleLambda, (Function2) ComposableLambdaKt.rememberComposableLambda(-607074807, true, new ScreenContentLambda(15, this.onNavigateBack), composer17, 54), composer17, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                int changed18 = ((Number) obj2).intValue();
                if ((changed18 & 3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1043854909, changed18, -1, "com.example.omrg.ui.profile.PrivacyPolicyScreen.<anonymous>.<anonymous> (PrivacyPolicyScreen.kt:29)");
                    }
                    // Privacy-policy back icon from PrivacyPolicyLambdas. It is wrapped by case
                    // 18.
                    IconButtonKt.IconButton(this.onNavigateBack, null, false, null, null, (Function2) PrivacyPolicyLambdas.backIconLambda, composer18, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                int changed19 = ((Number) obj2).intValue();
                if ((changed19 & 3) == 2 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1759885571, changed19, -1, "com.example.omrg.ui.profile.PrivacyPolicyScreen.<anonymous> (PrivacyPolicyScreen.kt:26)");
                    }
                    // Privacy-policy bar: the title and icon both come from PrivacyPolicyLambdas,
                    // with case 17 remembered under -1043854909.
                    ScreenTopBarKt.ScreenTopBar((Function2) PrivacyPolicyLambdas.titleLambda, (Function2) ComposableLambdaKt.rememberComposableLambda(-1043854909, true, new ScreenContentLambda(17, this.onNavigateBack), composer19, 54), composer19, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                int changed20 = ((Number) obj2).intValue();
                if ((changed20 & 3) == 2 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(703709881, changed20, -1, "com.example.omrg.ui.profile.UserAgreementScreen.<anonymous>.<anonymous> (UserAgreementScreen.kt:29)");
                    }
                    // User-agreement back icon from UserAgreementLambdas. It is wrapped by case
                    // 20.
                    IconButtonKt.IconButton(this.onNavigateBack, null, false, null, null, (Function2) UserAgreementLambdas.backIconLambda, composer20, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                int changed21 = ((Number) obj2).intValue();
                if ((changed21 & 3) == 2 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-12320781, changed21, -1, "com.example.omrg.ui.profile.UserAgreementScreen.<anonymous> (UserAgreementScreen.kt:26)");
                    }
                    // User-agreement bar: case 19 is remembered under 703709881 as the icon, and
                    // the title comes from UserAgreementLambdas.
                    ScreenTopBarKt.ScreenTopBar((Function2) UserAgreementLambdas.titleLambda, (Function2) ComposableLambdaKt.rememberComposableLambda(703709881, true, new ScreenContentLambda(19, this.onNavigateBack), composer21, 54), composer21, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                int changed22 = ((Number) obj2).intValue();
                if ((changed22 & 3) == 2 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1809143661, changed22, -1, "com.example.omrg.ui.referee.RefereeMatchListScreen.<anonymous>.<anonymous> (RefereeMatchListScreen.kt:37)");
                    }
                    // Referee match-list back icon. Index 21 is reached only through the default
                    // branch, which wraps it under key 1809143661.
                    IconButtonKt.IconButton(this.onNavigateBack, null, false, null, null, (Function2) RefereeComposableSingletons.RefereeMatchBackIcon, composer22, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer23 = (Composer) obj;
                int changed23 = ((Number) obj2).intValue();
                // Same skip test as every other case, written negated. When the low two bits are
                // not 2, or the composer cannot skip, the bar is drawn; otherwise the else branch
                // skips. Each branch returns on its own.
                if ((changed23 & 3) != 2 || !composer23.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1940990323, changed23, -1, "com.example.omrg.ui.referee.RefereeMatchListScreen.<anonymous> (RefereeMatchListScreen.kt:34)");
                    }
                    // Any screenIndex outside 0 to 21 lands here and gets the referee bar, with
                    // case 21 as its icon.
                    ScreenTopBarKt.ScreenTopBar((Function2) RefereeComposableSingletons.titleLambda, (Function2) ComposableLambdaKt.rememberComposableLambda(1809143661, true, new ScreenContentLambda(21, this.onNavigateBack), composer23, 54), composer23, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                } else {
                    // Skip path of the negated test. It keeps the previous composition's output,
                    // just as the positive tests in the other cases do.
                    composer23.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
        }
    }
}
