package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.home.HomeScreen
import app.leader.lineup.LeaderMatchListScreen
import app.leader.lineup.lineupEditScreen
import app.ui.apply.CheckinApplyScreen
import app.ui.apply.LeaderApplyScreen
import app.ui.apply.RefereeApplyScreen
import app.ui.auth.RegisterScreen
import app.ui.auth.loginScreen
import app.ui.profile.AgreementContent
import app.ui.profile.PrivacyPolicyScreen
import app.ui.profile.profileScreen
import app.ui.referee.RefereeMatchListScreen
import checkin.CheckinScreen
import dbutil.DbUtilPanel
import dbutil.DbUtilScreen
import cursorutil.CursorUtilPanel
import cursorutil.CursorUtilScreen

/**
 * Content of the NavHost destinations; [destinationIndex] selects which screen is shown.
 * Every callback is remembered against [navController].
 */
internal class NavGraphComposable(
    private val navController: NavHostController,
    private val destinationIndex: Int,
) {

    /**
     * This is the invoke of the composable function type, so the receiver arrives as scope. scope
     * is not read here, and the screens get only callbacks.
     */
    @Composable
    fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // destinationIndex is fixed for the life of this object, so each instance always renders
        // the same screen. Any value outside 0 to 15, negative ones included, falls through to the
        // else branch rather than failing.
        when (destinationIndex) {
            0 -> {
                LeaderMatchListScreen(
                    onNavigateToLineupEdit = remember(navController) { NavHostBuilderLambda(navController, 2) },
                    onBack = remember(navController) { NavigationActions(navController, 1) }
                )
            }
            1 -> {
                // If the entry has no arguments or no "matchId" key, the screen gets an empty
                // string instead of null, so it must handle "" as "no match".
                val matchId = backStackEntry.arguments?.getString("matchId") ?: ""
                lineupEditScreen(
                    matchId = matchId,
                    onBack = remember(navController) { NavigationActions(navController, 2) },
                    onNavigateToHome = remember(navController) { NavigationActions(navController, 3) }
                )
            }
            2 -> {
                RefereeApplyScreen(
                    onBack = remember(navController) { NavigationActions(navController, 4) },
                    onApplied = remember(navController) { NavigationActions(navController, 5) }
                )
            }
            3 -> {
                LeaderApplyScreen(
                    onBack = remember(navController) { NavigationActions(navController, 6) },
                    onApplied = remember(navController) { NavigationActions(navController, 7) }
                )
            }
            4 -> {
                CheckinApplyScreen(
                    onBack = remember(navController) { NavigationActions(navController, 8) },
                    onNavigateToCheckin = remember(navController) { NavigationActions(navController, 9) }
                )
            }
            5 -> {
                CheckinScreen(onBack = remember(navController) { NavigationActions(navController, 10) })
            }
            6 -> {
                AgreementContent(
                    onBack = remember(navController) { NavigationActions(navController, 11) }
                )
            }
            7 -> {
                PrivacyPolicyScreen(onBack = remember(navController) { NavigationActions(navController, 12) })
            }
            8 -> {
                HomeScreen(
                    onNavigateLogin = remember(navController) { NavigationActions(navController, 0) },
                    onNavigateRegister = remember(navController) { NavHostBuilderLambda(navController, 1) }
                )
            }
            9 -> {
                loginScreen(
                    onBack = remember(navController) { NavigationActions(navController, 13) },
                    onLoginSuccess = remember(navController) { NavigationActions(navController, 14) },
                    onNavigateRegister = remember(navController) { NavigationActions(navController, 15) },
                    onNavigateReferee = remember(navController) { NavigationActions(navController, 16) },
                    onNavigateLeader = remember(navController) { NavigationActions(navController, 17) },
                    onNavigateAccountPanel = remember(navController) { NavigationActions(navController, 18) }
                )
            }
            10 -> {
                RegisterScreen(
                    onBack = remember(navController) { NavigationActions(navController, 19) },
                    onRegisterSuccess = remember(navController) { NavigationActions(navController, 20) }
                )
            }
            11 -> {
                DbUtilScreen(
                    onBack = remember(navController) { NavigationActions(navController, 21) },
                    navController = remember(navController) { NavigationActions(navController, 22) }
                )
            }
            12 -> {
                CursorUtilScreen(
                    onBack = remember(navController) { NavigationActions(navController, 23) },
                    navController = remember(navController) { NavigationActions(navController, 24) }
                )
            }
            13 -> {
                CursorUtilPanel(
                    onBack = remember(navController) { NavigationActions(navController, 25) },
                    navController = remember(navController) { NavigationActions(navController, 26) }
                )
            }
            14 -> {
                DbUtilPanel(
                    onBack = remember(navController) { NavigationActions(navController, 27) },
                    navController = remember(navController) { NavigationActions(navController, 28) }
                )
            }
            15 -> {
                profileScreen(
                    onBack = remember(navController) { SimpleNavigationAction(navController, 1) },
                    onLogout = remember(navController) { NavHostBuilderLambda(navController, 3) }
                )
            }
            else -> {
                // The first callback captures nothing, so it is remembered without a key.
                RefereeMatchListScreen(
                    remember { NavActionLambda(2) },
                    remember(navController) { SimpleNavigationAction(navController, 0) }
                )
            }
        }
    }
}
