/*
 * Composable content for the main screen's composition-local scope, which draws the bottom
 * navigation bar when showBottomBar is set. It captures the route, badge map, login flag, role
 * state, nav controller, coroutine scope, activity and role holder at construction. On each
 * composition it remembers one RoleNavigationAction built from these values and rebuilds it only
 * when a watched input changes. The remembered action goes to BottomNavBar.render as its role
 * navigation callback, together with the current route and badges.
 */
package app.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import androidx.navigation.NavHostController;
import app.content.BottomNavBar;
import app.navigation.RoleHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.example.omrg.MainActivity;

import java.util.Map;

public final class MainScreenContentLambda implements Function2<Composer, Integer, Unit> {
  public final boolean showBottomBar;

  public final String currentRoute;

  public final Map navBadges;

  public final boolean isLoggedIn;

  public final State roleContextState;

  public final NavHostController navController;

  public final CoroutineScope coroutineScope;

  public final MainActivity this$0;

  public final RoleHolder roleHolder;

  public MainScreenContentLambda(boolean showBottomBar, String currentRoute, Map navBadges,
      boolean isLoggedIn, State roleContextState,
      NavHostController navController, CoroutineScope coroutineScope, MainActivity this$0,
      RoleHolder roleHolder) {
    this.showBottomBar = showBottomBar;
    this.currentRoute = currentRoute;
    this.navBadges = navBadges;
    this.isLoggedIn = isLoggedIn;
    this.roleContextState = roleContextState;
    this.navController = navController;
    this.coroutineScope = coroutineScope;
    this.this$0 = this$0;
    this.roleHolder = roleHolder;
  }

  @Override
  public Unit invoke(Composer $this$CompositionLocalProvider, Integer $changed) {
    // The body runs unless the low two bits of $changed equal 2 and the composer also reports that
    // it may skip. For example, $changed 6 has low bits 2, so a skipping composer jumps straight
    // to the group end.
    if ((($changed & 3) != 2 || !$this$CompositionLocalProvider.getSkipping())) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(937856514, $changed, -1, "com.example.omrg.MainActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:183)");
      }
      // When the bar is hidden, nothing is emitted, and the replace group wraps only the shown branch.
      if (showBottomBar) {
        $this$CompositionLocalProvider.startReplaceGroup(1907856851);

        Composer $composer = $this$CompositionLocalProvider;
        // The non-short-circuit | evaluates every changed call, so the composer records each
        // input. Only these five inputs decide whether the remembered action is rebuilt.
        boolean invalid$iv = ($composer.changed(isLoggedIn) | $composer.changed(roleContextState) | $composer.changedInstance(navController) | $composer.changedInstance(coroutineScope) | $composer.changedInstance(this$0));
        Object value$iv = $composer.rememberedValue();
        // The action is built on first composition, when the slot still holds the empty marker, or
        // when any watched input changed. Otherwise the stored instance is reused.
        if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
          RoleNavigationAction it = new RoleNavigationAction(roleHolder, isLoggedIn, navController, coroutineScope, roleContextState, this$0);
          $composer.updateRememberedValue(it);
          value$iv = it;
        }
        Function1 rememberedRoleNavigationLambda = (Function1)value$iv;
        $this$CompositionLocalProvider.endReplaceGroup();
        // The trailing 0 passes no change flags to BottomNavBar.render.
        BottomNavBar.render(currentRoute, navBadges, rememberedRoleNavigationLambda, $this$CompositionLocalProvider, 0);
      }
      // Tracing end pairs with the start above and runs whether or not the bar was shown.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      $this$CompositionLocalProvider.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
