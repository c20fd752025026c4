/*
 * Replays a composable that takes only a Modifier and chooses it by kind: 0 draws
 * EmptyCountdownCard and every other value draws HomeSkeletonLoading. The stored Modifier and
 * dirty bitmask go to whichever one runs.
 */
package ui.home.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContent implements Function2 {
   /**
    * Passed on as updateChangedFlags($dirty | 1), never as the raw value.
    */
   public final int $dirty;
   public final Modifier $modifier;
   /**
    * Not checked against a range, so 1, 2 or -1 all select HomeSkeletonLoading.
    */
   public final int kind;

   public ModifierContent(Modifier modifier, int dirty, int kind) {
      this.kind = kind;
      this.$modifier = modifier;
      this.$dirty = dirty;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer;
      Modifier modifier;
      switch(this.kind) {
      case 0:
         composer = (Composer)composerArg;
         modifier = this.$modifier;
         CountdownCardKt.EmptyCountdownCard(modifier, composer, RecomposeScopeImplKt.updateChangedFlags($dirty | 1));
         return Unit.INSTANCE;
      default:
         composer = (Composer)composerArg;
         modifier = this.$modifier;
         HomeSkeletonLoadingKt.HomeSkeletonLoading(modifier, composer, RecomposeScopeImplKt.updateChangedFlags($dirty | 1));
         return Unit.INSTANCE;
      }
   }
}
