/*
 * Creates two shared ComposableLambda instances when the class loads, one wrapping
 * DeleteIconContent.INSTANCE and one wrapping UrgentLabelContent.INSTANCE, each under its own
 * integer key.
 */
package ui.home.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SmartReminderCardSingletons {
   public static final ComposableLambda deleteIconLambda = ComposableLambdaKt.composableLambdaInstance(1137419012, false, DeleteIconContent.INSTANCE);
   public static final ComposableLambda urgentLabelLambda = ComposableLambdaKt.composableLambdaInstance(779456634, false, UrgentLabelContent.INSTANCE);
}
