/*
 * Holds one shared ComposableLambda that wraps CloseIconContent.INSTANCE and is created once, when
 * the class loads.
 */
package ui.home.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RoleSelectorBarSingletons {
   public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(16270923, false, CloseIconContent.INSTANCE);
}
