package app.ui.apply;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambda singletons, built once when the class loads and reused by every
 * composition that refers to them.
 */
public abstract class ApplyComposables {
   /**
    * Each key must stay unique and unchanged, since Compose uses it as the lambda's group key;
    * false turns off tracking of the lambda instance, which never changes here.
    */
   public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(12984602, false, BackArrowIconLambda.INSTANCE);
   public static final ComposableLambda labelLambda = ComposableLambdaKt.composableLambdaInstance(-975528400, false, CheckinFormLambdas.LABEL);
   public static final ComposableLambda trailingIconLambda = ComposableLambdaKt.composableLambdaInstance(-748271099, false, CheckinFormLambdas.TRAILING_ICON);
   public static final ComposableLambda defaultContentLambda = ComposableLambdaKt.composableLambdaInstance(667134971, false, CheckinScreenLambdas.DEFAULT_CONTENT);
   public static final ComposableLambda placeholderLambda = ComposableLambdaKt.composableLambdaInstance(1663332661, false, CheckinScreenLambdas.PLACEHOLDER);
   public static final ComposableLambda textFieldLambda = ComposableLambdaKt.composableLambdaInstance(557264325, false, CheckinFormLambdas.TEXT_FIELD);
   public static final ComposableLambda leadingIconLambda = ComposableLambdaKt.composableLambdaInstance(-1815563194, false, CheckinScreenLambdas.LEADING_ICON);
   public static final ComposableLambda clearIconLambda = ComposableLambdaKt.composableLambdaInstance(1777224583, false, CheckinFormLambdas.CLEAR_ICON);
   public static final ComposableLambda trailingActionLambda = ComposableLambdaKt.composableLambdaInstance(-1632514285, false, CheckinScreenLambdas.TRAILING_ACTION);
   public static final ComposableLambda supportingTextLambda = ComposableLambdaKt.composableLambdaInstance(2004283165, false, CheckinScreenLambdas.SUPPORTING_TEXT);
   public static final ComposableLambda appBarLambda = ComposableLambdaKt.composableLambdaInstance(1908188357, false, CheckinAppBarLambda.INSTANCE);
   public static final ComposableLambda errorTextLambda = ComposableLambdaKt.composableLambdaInstance(1663769548, false, CheckinScreenLambdas.ERROR_TEXT);
   public static final ComposableLambda passwordFieldLambda = ComposableLambdaKt.composableLambdaInstance(-394567514, false, CheckinFormLambdas.PASSWORD_FIELD);
   public static final ComposableLambda bottomBarLambda = ComposableLambdaKt.composableLambdaInstance(579756350, false, CheckinScreenLambdas.BOTTOM_BAR);
   public static final ComposableLambda menuLambda = ComposableLambdaKt.composableLambdaInstance(-252128694, false, CheckinScreenLambdas.MENU);
   public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(-68471107, false, CheckinScreenLambdas.DIALOG);
}
