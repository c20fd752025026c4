/*
 * Holds the arguments of one QuickActionBar call (three flags, a content lambda, a Modifier and a
 * dirty bitmask) so the call can be replayed later with a fresh Composer. The Compose runtime
 * calls it as a two-argument function. invoke casts the first argument to Composer and passes the
 * stored values back in their original order.
 */
package ui.home.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BooleanFlagsContent implements Function2 {
   public final Function1 content;
   /**
    * Changed-flag bitmask captured with the arguments. invoke sets bit 0 and runs the result
    * through updateChangedFlags instead of forwarding it raw.
    */
   public final int $dirty;
   public final boolean $expanded;
   public final Modifier $modifier;
   public final boolean $selected;
   public final boolean $enabled;
   /**
    * Selects the branch in invoke. Both 0 and any other value reach QuickActionBar with the same
    * stored arguments.
    */
   public final int kind;

   public BooleanFlagsContent(boolean enabled, boolean selected, boolean expanded, Function1 content, Modifier modifier, int dirty, int kind) {
      this.kind = kind;
      this.$enabled = enabled;
      this.$selected = selected;
      this.$expanded = expanded;
      this.content = content;
      this.$modifier = modifier;
      this.$dirty = dirty;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Modifier modifier;
      boolean enabled;
      boolean selected;
      boolean expanded;
      Function1 contentLambda;
      Composer composer;
      switch(this.kind) {
      case 0:
         composer = (Composer)composerArg;
         enabled = this.$enabled;
         selected = this.$selected;
         expanded = this.$expanded;
         contentLambda = this.content;
         modifier = this.$modifier;
         QuickActionBarKt.QuickActionBar(enabled, selected, expanded, contentLambda, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($dirty | 1));
         return Unit.INSTANCE;
      default:
         composer = (Composer)composerArg;
         enabled = this.$enabled;
         selected = this.$selected;
         expanded = this.$expanded;
         contentLambda = this.content;
         modifier = this.$modifier;
         QuickActionBarKt.QuickActionBar(enabled, selected, expanded, contentLambda, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($dirty | 1));
         return Unit.INSTANCE;
      }
   }
}
