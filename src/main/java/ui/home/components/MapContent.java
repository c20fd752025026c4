/*
 * Stores a Map, a one-argument click callback, a Modifier and a dirty bitmask, and replays one of
 * three composables with them when invoked with a Composer. The kind field picks the target: 0 and
 * 1 both go to EventProgressDashboard, 2 goes to LeaderTodoModule, and any other value goes to
 * RefereeTodoList. Each branch forwards the same stored values in the same order, so a new target
 * must accept that argument list.
 */
package ui.home.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class MapContent implements Function2 {
   public final int $dirty;
   public final Modifier $modifier;
   public final Map $stats;
   public final Function1 onClick;
   /**
    * Fixed at construction. An unexpected value such as 7 lands in the default branch and renders
    * RefereeTodoList instead of failing.
    */
   public final int kind;

   public MapContent(Map stats, Function1 onClick, Modifier modifier, int dirty, int kind) {
      this.kind = kind;
      this.$stats = stats;
      this.onClick = onClick;
      this.$modifier = modifier;
      this.$dirty = dirty;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Function1 clickCallback;
      Map stats;
      Modifier modifier;
      Composer composer;
      switch(this.kind) {
      case 0:
         composer = (Composer)composerArg;
         stats = this.$stats;
         clickCallback = this.onClick;
         modifier = this.$modifier;
         // Each branch passes $dirty | 1 through updateChangedFlags. For dirty = 4 the target
         // receives updateChangedFlags(5).
         EventProgressDashboardKt.EventProgressDashboard(stats, clickCallback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($dirty | 1));
         return Unit.INSTANCE;
      case 1:
         composer = (Composer)composerArg;
         stats = this.$stats;
         clickCallback = this.onClick;
         modifier = this.$modifier;
         EventProgressDashboardKt.EventProgressDashboard(stats, clickCallback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($dirty | 1));
         return Unit.INSTANCE;
      case 2:
         composer = (Composer)composerArg;
         stats = this.$stats;
         clickCallback = this.onClick;
         modifier = this.$modifier;
         LeaderTodoModuleKt.LeaderTodoModule(stats, clickCallback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($dirty | 1));
         return Unit.INSTANCE;
      default:
         composer = (Composer)composerArg;
         stats = this.$stats;
         clickCallback = this.onClick;
         modifier = this.$modifier;
         RefereeTodoModuleKt.RefereeTodoList(stats, clickCallback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($dirty | 1));
         return Unit.INSTANCE;
      }
   }
}
