/*
 * Replays an EventProgressDashboardKt.StatItem call with the text, subtitle and long value it
 * captured, using whatever Composer invoke is handed.
 */
package ui.home.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledValueContent implements Function2 {
   public final String subtitle;
   /**
    * Kept as a primitive long and passed to StatItem unchanged.
    */
   public final long value;
   public final int $changed;
   public final String text;

   public LabeledValueContent(String text, String subtitle, long value, int changed) {
      this.text = text;
      this.subtitle = subtitle;
      this.value = value;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      String text = this.text;
      String subtitle = this.subtitle;
      long value = this.value;
      // The captured changed bits get bit 0 set and then go through updateChangedFlags, so for
      // $changed = 6 StatItem receives updateChangedFlags(7).
      EventProgressDashboardKt.StatItem(text, subtitle, value, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }
}
