/*
 * Replays a CountdownCard call from a stored CountdownMatchData, a one-argument content lambda, a
 * Modifier and a dirty bitmask. The Composer comes from the first argument of invoke, and kind 0
 * and every other kind reach the same CountdownCard call with the same values.
 */
package ui.home.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateContent implements Function2 {
   public final Function1 content;
   public final int $dirty;
   public final Modifier $modifier;
   /**
    * Passed straight to CountdownCard as its first argument.
    */
   public final CountdownMatchData $state;
   public final int kind;

   public StateContent(CountdownMatchData state, Function1 content, Modifier modifier, int dirty, int kind) {
      this.kind = kind;
      this.$state = state;
      this.content = content;
      this.$modifier = modifier;
      this.$dirty = dirty;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer;
      CountdownMatchData state;
      Function1 contentLambda;
      Modifier modifier;
      switch(this.kind) {
      case 0:
         composer = (Composer)composerArg;
         state = this.$state;
         contentLambda = this.content;
         modifier = this.$modifier;
         // The dirty bits are not forwarded raw. For dirty = 2, CountdownCard receives
         // updateChangedFlags(3).
         CountdownCardKt.CountdownCard(state, contentLambda, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($dirty | 1));
         return Unit.INSTANCE;
      default:
         composer = (Composer)composerArg;
         state = this.$state;
         contentLambda = this.content;
         modifier = this.$modifier;
         CountdownCardKt.CountdownCard(state, contentLambda, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($dirty | 1));
         return Unit.INSTANCE;
      }
   }
}
