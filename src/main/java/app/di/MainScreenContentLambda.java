package app.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import androidx.navigation.NavHostController;
import app.content.RouteContent;
import app.navigation.RoleHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.example.omrg.MainActivity;

import java.util.Map;

/**
 * Compose content for the current route. It builds and remembers the role navigation callback.
 */
public final class MainScreenContentLambda implements Function2<Composer, Integer, Unit> {
  public final boolean enabled;

  public final String currentRoute;

  public final Map allTabContextSnapshots;

  public final boolean isLandscapeNonSearchPage;

  public final State navigationReselectToken$delegate;

  public final NavHostController appNavController;

  public final CoroutineScope coroutineScope;

  public final MainActivity this$0;

  public final RoleHolder navigationViewModel;

  public MainScreenContentLambda(boolean enabled, String currentRoute, Map allTabContextSnapshots,
      boolean isLandscapeNonSearchPage, State navigationReselectToken$delegate,
      NavHostController appNavController, CoroutineScope coroutineScope, MainActivity this$0,
      RoleHolder navigationViewModel) {
    this.enabled = enabled;
    this.currentRoute = currentRoute;
    this.allTabContextSnapshots = allTabContextSnapshots;
    this.isLandscapeNonSearchPage = isLandscapeNonSearchPage;
    this.navigationReselectToken$delegate = navigationReselectToken$delegate;
    this.appNavController = appNavController;
    this.coroutineScope = coroutineScope;
    this.this$0 = this$0;
    this.navigationViewModel = navigationViewModel;
  }

  @Override
  public Unit invoke(Composer p1, Integer p2) {
    Composer $this$CompositionLocalProvider = p1;
    int $changed = p2;
    // Skips only when the low two bits equal 2 (no change) and the composer allows skipping. For
    // example, with $changed 6, 6 & 3 is 2.
    if ((($changed & 3) != 2 || !$this$CompositionLocalProvider.getSkipping())) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(937856514, $changed, -1, "com.example.omrg.MainActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:183)");
      }
      // When disabled, nothing is emitted, and the replace group wraps only the enabled branch.
      if (enabled) {
        $this$CompositionLocalProvider.startReplaceGroup(1907856851);

        Composer $composer = $this$CompositionLocalProvider;
        // Uses | rather than ||, so every changed call runs and records its slot, keeping the
        // composer's slots aligned between compositions.
        boolean invalid$iv = ($composer.changed(isLandscapeNonSearchPage) | $composer.changed(navigationReselectToken$delegate) | $composer.changedInstance(appNavController) | $composer.changedInstance(coroutineScope) | $composer.changedInstance(this$0));
        Object value$iv = $composer.rememberedValue();
        // The empty sentinel means nothing has been remembered yet, as on the first composition.
        if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
          RoleNavigationAction it = new RoleNavigationAction(navigationViewModel, isLandscapeNonSearchPage, appNavController, coroutineScope, navigationReselectToken$delegate, this$0);
          $composer.updateRememberedValue(it);
          value$iv = it;
        }
        Function1 rememberedRoleNavigationLambda = (Function1)value$iv;
        $this$CompositionLocalProvider.endReplaceGroup();
        // The trailing 0 passes no change flags to RouteContent.render.
        RouteContent.render(currentRoute, allTabContextSnapshots, rememberedRoleNavigationLambda, $this$CompositionLocalProvider, 0);
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      $this$CompositionLocalProvider.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
