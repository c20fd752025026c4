/*
 * Replays RoleSelectorBarKt.eventChip with a stored title, subtitle, two booleans and a
 * no-argument icon lambda. It carries two bitmasks: the first goes through updateChangedFlags
 * after bit 0 is set, and the second is passed on unchanged as the final argument.
 */
package ui.home.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringPairContent implements Function2 {
   public final String subtitle;
   public final int $dirty;
   /**
    * Forwarded as is, without updateChangedFlags, as the last argument to eventChip.
    */
   public final int $dirty1;
   public final String title;
   public final boolean selected;
   public final boolean enabled;
   public final Function0 icon;

   public StringPairContent(String title, String subtitle, boolean enabled, boolean selected, Function0 icon, int dirty, int dirty1) {
      this.title = title;
      this.subtitle = subtitle;
      this.enabled = enabled;
      this.selected = selected;
      this.icon = icon;
      this.$dirty = dirty;
      this.$dirty1 = dirty1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      String title = this.title;
      String subtitle = this.subtitle;
      boolean enabled = this.enabled;
      boolean selected = this.selected;
      Function0 icon = this.icon;
      int dirty = $dirty;
      // For dirty = 8, eventChip receives updateChangedFlags(9) followed by the untouched $dirty1.
      RoleSelectorBarKt.eventChip(title, subtitle, enabled, selected, icon, composer, RecomposeScopeImplKt.updateChangedFlags(dirty | 1), $dirty1);
      return Unit.INSTANCE;
   }
}
