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

public final class TodoTitleTextContent implements NodeUpdateBlock {
   public final String text;

   public TodoTitleTextContent(String text) {
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // Skip only when nothing changed and the composer allows skipping; otherwise emit the text.
      if((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1904000079, changed, -1, "com.example.omrg.ui.home.components.RefereeTodoItem.<anonymous>.<anonymous>.<anonymous> (RefereeTodoModule.kt:159)");
         }

         String label = text;
         Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(6), Dp.constructor_impl(2));
         // No theme color is read here, so unlike RefereeTodoTextContent the text keeps Text's
         // default color.
         TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
         TextKt.Text__4IGK_g(label, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 48, 0, 65532);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
