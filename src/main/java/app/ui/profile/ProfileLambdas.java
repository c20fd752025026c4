/*
 * Twelve shared composable lambda singletons for profile UI: a screen title, a logout button, text
 * and buttons for a logout dialog and an update dialog, a close label, a role-details title and a
 * dual-role label. Their bodies come from ProfileTitleBodies, ProfileDialogBodies,
 * SharedComposables, UpdateDialogBodies and DualRoleLabelLambda. Each is created once at class
 * load with tracked set to false and a key that differs from the other eleven.
 */
package app.ui.profile;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ProfileLambdas {

    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(-913933594, false, ProfileTitleBodies.title);
    public static final ComposableLambda logoutButtonLabel = ComposableLambdaKt.composableLambdaInstance(-1749647977, false, ProfileDialogBodies.logoutButtonLabel);
    public static final ComposableLambda logoutDialogTitle = ComposableLambdaKt.composableLambdaInstance(1140127641, false, ProfileDialogBodies.logoutDialogTitle);
    public static final ComposableLambda logoutDialogText = ComposableLambdaKt.composableLambdaInstance(407049502, false, SharedComposables.logoutDialogText);
    public static final ComposableLambda logoutConfirmLabel = ComposableLambdaKt.composableLambdaInstance(-295546337, false, SharedComposables.logoutConfirmLabel);
    public static final ComposableLambda logoutCancelLabel = ComposableLambdaKt.composableLambdaInstance(1047518976, false, ProfileDialogBodies.logoutCancelLabel);
    /**
     * The update dialog draws from three fields here: updateDialogTitle, updateDialogText and
     * updateConfirmLabel.
     */
    public static final ComposableLambda updateDialogTitle = ComposableLambdaKt.composableLambdaInstance(-835407673, false, SharedComposables.updateDialogTitle);
    public static final ComposableLambda updateDialogText = ComposableLambdaKt.composableLambdaInstance(-1720143480, false, UpdateDialogBodies.updateDialogText);
    public static final ComposableLambda updateConfirmLabel = ComposableLambdaKt.composableLambdaInstance(1714880674, false, ProfileDialogBodies.updateConfirmLabel);
    /**
     * DialogConfirmButton uses closeLabel as its TextButton content, so changing this body changes
     * that button's text.
     */
    public static final ComposableLambda closeLabel = ComposableLambdaKt.composableLambdaInstance(1252613395, false, ProfileDialogBodies.closeLabel);
    public static final ComposableLambda roleDetailsTitle = ComposableLambdaKt.composableLambdaInstance(402968410, false, SharedComposables.roleDetailsTitle);
    /**
     * Key 1353233810 equals the trace key inside DualRoleLabelLambda; keep the two equal.
     */
    public static final ComposableLambda dualRoleLabel = ComposableLambdaKt.composableLambdaInstance(1353233810, false, DualRoleLabelLambda.INSTANCE);
}
