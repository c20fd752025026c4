/*
 * Restart callback that runs ResourceContent.show again with the captured image value and change
 * flags.
 */
package app.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.fn.Lambda2;
import app.unit.UnitValue;

public final class ComposableUpdateLambda implements Lambda2 {
  public final int $image;

  public final int $$changed;

  public ComposableUpdateLambda(int $image, int $$changed) {
    this.$image = $image;
    this.$$changed = $$changed;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    Composer $composer = (Composer)p1;
    ((Integer)p2).intValue();
    // The low bit is set before updateChangedFlags normalizes the saved flags for the repeated
    // call.
    int $changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
    ResourceContent.show($image, $composer, $changed);
    return UnitValue.INSTANCE;
  }
}
