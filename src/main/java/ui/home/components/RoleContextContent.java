/*
 * Captures the arguments of a RoleSelectorBar call (a UserRoleContext.Success, the active role
 * selection, selected and dismissed callbacks, a Modifier and a dirty bitmask) and replays that
 * call with the Composer passed to invoke. The kind 0 branch and the default branch make the same
 * call with the same values, so kind does not change what is drawn.
 */
package ui.home.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.example.omrg.data.model.ActiveRoleSelection;
import com.example.omrg.data.model.UserRoleContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RoleContextContent implements Function2 {
   public final Function1 onSelected;
   public final Modifier $modifier;
   /**
    * Typed as the Success case only, so this holder can be built only once a Success context
    * exists.
    */
   public final UserRoleContext.Success $context;
   public final Function1 onDismissed;
   public final int $dirty;
   public final ActiveRoleSelection $selection;
   /**
    * Stored for branch selection. Any value other than 0 takes the default branch.
    */
   public final int kind;

   public RoleContextContent(UserRoleContext.Success context, ActiveRoleSelection selection, Function1 onSelected, Function1 onDismissed, Modifier modifier, int dirty, int kind) {
      this.kind = kind;
      this.$context = context;
      this.$selection = selection;
      this.onSelected = onSelected;
      this.onDismissed = onDismissed;
      this.$modifier = modifier;
      this.$dirty = dirty;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Modifier modifier;
      Function1 selectedCallback;
      Function1 dismissedCallback;
      ActiveRoleSelection selection;
      UserRoleContext.Success context;
      Composer composer;
      switch(this.kind) {
      case 0:
         composer = (Composer)composerArg;
         context = this.$context;
         selection = this.$selection;
         selectedCallback = this.onSelected;
         dismissedCallback = this.onDismissed;
         modifier = this.$modifier;
         // Argument order must match RoleSelectorBar: context, selection, selected callback,
         // dismissed callback, modifier, composer, then updateChangedFlags($dirty | 1).
         RoleSelectorBarKt.RoleSelectorBar(context, selection, selectedCallback, dismissedCallback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($dirty | 1));
         return Unit.INSTANCE;
      default:
         composer = (Composer)composerArg;
         context = this.$context;
         selection = this.$selection;
         selectedCallback = this.onSelected;
         dismissedCallback = this.onDismissed;
         modifier = this.$modifier;
         RoleSelectorBarKt.RoleSelectorBar(context, selection, selectedCallback, dismissedCallback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($dirty | 1));
         return Unit.INSTANCE;
      }
   }
}
