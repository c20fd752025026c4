/*
 * Replays a CountdownCardKt.TimeUnit call from stored arguments: an index, a label, a float weight
 * and the changed bitmask captured at the call site.
 */
package ui.home.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedLabelContent implements Function2 {
   public final String label;
   public final int index;
   public final int $changed;
   public final float weight;

   public IndexedLabelContent(int index, String label, float weight, int changed) {
      this.index = index;
      this.label = label;
      this.weight = weight;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int index = this.index;
      String label = this.label;
      float weight = this.weight;
      // Bit 0 is set on the stored flags and the result goes through updateChangedFlags before
      // TimeUnit receives it. The composer used is the one handed to invoke.
      CountdownCardKt.TimeUnit(index, label, weight, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }
}
