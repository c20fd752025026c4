package app.di

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.home.HomeViewModel
import app.navigation.NavItem
import app.navigation.RoleHolder
import com.example.omrg.MainActivity
import com.example.omrg.data.model.UserRoleContext

/**
 * MainContent: displays the countdown overlay, then the full navigation
 * after the countdown coroutine completes.
 */
@Composable
fun MainContent(activity: MainActivity) {
    // ── Splash countdown state ────────────────────────────
    val showCountdown = remember { mutableStateOf(true) }

    // Seconds shown by the countdown screen
    val countdown = remember { mutableIntStateOf(3) }

    // ── Countdown coroutine ──────────────────────────────
    // Counts down and hides the countdown when complete
    LaunchedEffect(showCountdown.value) { countdownReset(showCountdown, countdown) }

    // Everything in the else branch, including the NavController and ViewModel, is first created
    // when the countdown hides.
    if (showCountdown.value) {
        CountdownScreen(countdownSeconds = countdown.intValue)
    } else {
    val navController = rememberNavController()

    // ── Current route for bottom nav visibility ───────────
    val currentRoute =
        navController.currentBackStackEntryAsState().value
            ?.destination?.route ?: "home"

    // Scope for launching side-effects from sync callbacks
    val scope = rememberCoroutineScope()

    // ── Shared HomeViewModel for role context ───────────────
    val homeViewModel: HomeViewModel = hiltViewModel()
    // Collected as state, so a role-context change recomposes the screen and recomputes badges and
    // tap decisions.
    val roleContextState = homeViewModel.roleContext.collectAsState()
    // Remembered so the same holder survives recomposition.
    val roleHolder = remember { RoleHolder() }

    // ── Login state for start destination ─────────────────
    // A user who still completes the profile holds a token but is not logged in yet (as in
    // LoginUiState), so neither the start route nor the tab restore takes the screen away.
    val isLoggedIn = activity.sessionManager.isTokenValid() && currentRoute != "complete_profile"

    // ── Tab restore ───────────────────────────────────────
    val persistedTab = remember { mutableIntStateOf(-1) }

    // Keyed on login state; the persistedTab guard inside still limits the restore to once.
    LaunchedEffect(isLoggedIn) {
        // The role context follows the login state: reloaded once logged in, as this user's first load.
        if (isLoggedIn) {
            homeViewModel.dataLoaded.value = false
            homeViewModel.refreshUserContext()
        }
        restoreTab(isLoggedIn, activity, navController, persistedTab)
    }

    // Start destination depends on login state
    val startRoute = if (isLoggedIn) "home" else "login"

    // Badge counts from the role context; items without pending work get no badge
    val navBadges =
        remember(roleContextState.value) {
            // Counts add up across events; for example, pending scores of 3 and 2 give a REFEREE
            // badge of 5. Missing info counts as 0.
            val ctx = roleContextState.value
            when (ctx) {
                is UserRoleContext.Success -> {
                    val pendingScores =
                        ctx.activeEvents.sumOf { event ->
                            event.refereeInfo?.pendingScoreCount ?: 0
                        }
                    val pendingCheckins =
                        ctx.activeEvents.sumOf { event ->
                            event.checkinInfo?.pendingCheckinCount ?: 0
                        }
                    // Zero counts are dropped so no empty badge shows; LEADER is always 0 and
                    // never gets a badge.
                    mapOf(
                        NavItem.REFEREE to pendingScores,
                        NavItem.LEADER to 0,
                        NavItem.CHECKIN to pendingCheckins,
                    ).filterValues { it > 0 }
                }
                else -> emptyMap()
            }
        }

    // ── Determine if bottom bar should show ──────────────
    val showBottomBar =
        currentRoute in listOf("home", "referee", "leader", "checkin", "profile") && isLoggedIn

    // ── Scaffold: bottom bar + navigation content area ──
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            (MainScreenContentLambda(
                showBottomBar,
                currentRoute,
                navBadges,
                isLoggedIn,
                roleContextState,
                navController,
                scope,
                activity,
                roleHolder,
            ) as @Composable () -> Unit)()
        },
        content = { innerPadding -> ScaffoldContentLambda(navController, startRoute)(innerPadding) },
    )
    }
}
