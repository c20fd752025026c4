/*
 * Replays an EventProgressDashboardKt.CircularProgressIndicator call with a stored float weight, a
 * List, a Modifier and a dirty bitmask, using the Composer from the first argument of invoke.
 */
package ui.home.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class WeightedListContent implements Function2 {
   public final List items;
   public final Modifier $modifier;
   public final float weight;
   public final int $dirty;

   public WeightedListContent(float weight, List items, Modifier modifier, int dirty) {
      this.weight = weight;
      this.items = items;
      this.$modifier = modifier;
      this.$dirty = dirty;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      List items = this.items;
      Modifier modifier = this.$modifier;
      float weight = this.weight;
      // The stored List reference is passed on, and the flags become updateChangedFlags($dirty |
      // 1). For dirty = 0 that is updateChangedFlags(1).
      EventProgressDashboardKt.CircularProgressIndicator(weight, items, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($dirty | 1));
      return Unit.INSTANCE;
   }
}
