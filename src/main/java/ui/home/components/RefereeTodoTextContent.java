package ui.home.components;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import core.Unit;
import functions.NodeUpdateBlock;

public final class RefereeTodoTextContent implements NodeUpdateBlock {
   public final String text;

   public RefereeTodoTextContent(String text) {
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // Skip only when the flags show no change and the composer is skipping; otherwise emit the
      // text.
      if((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(834382963, changed, -1, "com.example.omrg.ui.home.components.RefereeTodoItem.<anonymous>.<anonymous>.<anonymous> (RefereeTodoModule.kt:105)");
         }

         MaterialTheme theme = MaterialTheme.INSTANCE;
         int stable = MaterialTheme.$stable;
         TextStyle labelSmall = theme.getTypography(composer, stable).getLabelSmall();
         long onPrimaryContainerColor = theme.getColorScheme(composer, stable).getOnPrimaryContainer_0d7_KjU();
         // Uses the same 6 dp horizontal and 2 dp vertical padding as UrgentLabelContent.
         Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(6), Dp.constructor_impl(2));
         // labelSmall text in onPrimaryContainer from the current theme.
         TextKt.Text__4IGK_g(text, modifier, onPrimaryContainerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 48, 0, 65528);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
