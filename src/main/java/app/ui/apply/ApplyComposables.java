/*
 * Holds composable lambda singletons for the apply screens, each built once when the class loads
 * from a stateless body and a fixed key, with tracking off.
 */
package app.ui.apply;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ApplyComposables {
   /**
    * The key matches the one BackArrowIconLambda passes to traceEventStart, which ties this
    * wrapper to that body.
    */
   public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(12984602, false, BackArrowIconLambda.INSTANCE);
   public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(667134971, false, CheckinScreenLambdas.TITLE);
   public static final ComposableLambda errorRetryLabel = ComposableLambdaKt.composableLambdaInstance(557264325, false, CheckinFormLambdas.ERROR_RETRY);
   public static final ComposableLambda passwordLabel = ComposableLambdaKt.composableLambdaInstance(2004283165, false, CheckinScreenLambdas.PASSWORD_LABEL);
   public static final ComposableLambda emptyRetryLabel = ComposableLambdaKt.composableLambdaInstance(-394567514, false, CheckinFormLambdas.EMPTY_RETRY);
   public static final ComposableLambda confirmLabel = ComposableLambdaKt.composableLambdaInstance(1640391101, false, CheckinFormLambdas.CONFIRM);
   /**
    * dismissLabel and textButtonLabel both wrap the CANCEL body but have different keys, so the
    * composer treats them as distinct lambdas.
    */
   public static final ComposableLambda dismissLabel = ComposableLambdaKt.composableLambdaInstance(-1227314010, false, CheckinFormLambdas.CANCEL);
   public static final ComposableLambda textButtonLabel = ComposableLambdaKt.composableLambdaInstance(2070316825, false, CheckinFormLambdas.CANCEL);
}
