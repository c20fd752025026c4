/*
 * Composable body for a password field's trailing icon that reflects a shared visibility flag.
 * Each composition reads the MutableState and picks both the icon and its text description from
 * the same value, so the icon shows the action a tap would take. The state is only read here;
 * whoever owns it must flip it.
 */
package app.ui.apply;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import androidx.compose.material3.IconKt;
import app.ui.auth.AuthComponentsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PasswordVisibilityIcon implements Function2 {
   /**
    * Shared with the caller; reading it during composition ties this icon to its changes.
    */
   public final MutableState<Boolean> visible;

   public PasswordVisibilityIcon(final MutableState<Boolean> visible) {
      this.visible = visible;
   }

   @Override
   public final Object invoke(Object composerIn, Object flagsIn) {
      Composer $composer = (Composer)composerIn;
      int $changed = ((Number)flagsIn).intValue();
      if (($changed & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1306786383, $changed, -1, "com.example.omrg.ui.apply.PasswordStep.<anonymous>.<anonymous>.<anonymous> (LeaderApplyScreen.kt:278)");
         }

         State visible = this.visible;
         ImageVector icon;
         // True means the password is showing, so the crossed-out icon is chosen; false chooses
         // the open eye.
         if (((Boolean)visible.getValue()).booleanValue()) {
            icon = VisibilityOffKt.getVisibilityOff(Icons.INSTANCE.getDefault());
         } else {
            icon = VisibilityKt.getVisibility(Icons.INSTANCE.getDefault());
         }

         String description;
         // The description follows the same flag: true gives the hide-password text, false the
         // show-password text.
         if (((Boolean)visible.getValue()).booleanValue()) {
            description = "隐藏密码";
         } else {
            description = "显示密码";
         }

         // The flags are passed as 0, so AuthIcon is told nothing about whether its arguments
         // changed.
         AuthComponentsKt.AuthIcon(icon, description, $composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
