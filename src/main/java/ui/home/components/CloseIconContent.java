package ui.home.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import core.Unit;
import functions.NodeUpdateBlock;

/**
 * Singleton content for the close icon. It holds no state, so RoleSelectorBarSingletons reuses
 * this one shared instance.
 */
public final class CloseIconContent implements NodeUpdateBlock {
   public static final CloseIconContent INSTANCE = new CloseIconContent();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // Skip only when the changed flags report nothing new and the composer allows skipping;
      // otherwise the icon is emitted.
      if((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(16270923, changed, -1, "com.example.omrg.ui.home.components.ComposableSingletons$RoleSelectorBarKt.lambda-1.<anonymous> (RoleSelectorBar.kt:421)");
         }

         Modifier modifier = Modifier.Companion_2;
         // Draws the default close icon at 16 dp, tinted with onTertiaryContainer. The string is
         // its content description.
         IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "关闭", SizeKt.size_3ABfNKs(modifier, Dp.constructor_impl(16)), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnTertiaryContainer_0d7_KjU(), composer, 432, 0);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
