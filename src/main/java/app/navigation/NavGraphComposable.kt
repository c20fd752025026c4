/*
 * Renders one navigation destination's screen, chosen by an integer index that is fixed when the
 * object is built. The NavHost calls invoke with the animation scope and the back stack entry.
 * invoke branches on the index, builds that screen's callbacks from navController plus small
 * action objects given numeric codes, and gets view models through Hilt. Most view models come
 * from the default Hilt owner, but the home and profile branches both ask for the HomeViewModel
 * owned by the activity, so they share it. Callbacks are wrapped in remember so recomposition
 * reuses the same instances.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.home.HomeScreen
import app.home.HomeViewModel
import app.leader.lineup.LeaderMatchListScreen
import app.leader.lineup.LineupEditScreen
import app.ui.apply.CheckinApplyScreen
import app.ui.apply.LeaderApplyScreen
import app.ui.apply.RefereeApplyScreen
import app.ui.auth.RegisterScreen
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.auth.CompleteProfileScreen
import app.ui.auth.LoginScreen
import app.ui.auth.ResetPasswordScreen
import app.ui.auth.homeForRoute
import app.ui.profile.ChangePasswordScreen
import app.ui.profile.ChangePhoneScreen
import app.ui.profile.UserAgreementScreen
import app.ui.profile.PrivacyPolicyScreen
import app.ui.profile.profileScreen
import app.ui.referee.RefereeMatchListScreen
import checkin.CheckinScreen

/**
 * Content of the NavHost destinations; [destinationIndex] selects which screen is shown.
 * Every callback is remembered against [navController].
 */
internal class NavGraphComposable(
    private val navController: NavHostController,
    private val destinationIndex: Int,
) {

    /**
     * Because destinationIndex never changes after construction, a given instance always renders
     * the same branch; backStackEntry is read only in the lineup edit branch, to get its argument.
     */
    @Composable
    fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Indices 0 to 15 each map to one screen; any other value, including negatives, falls
        // through to the referee match list in the else branch.
        when (destinationIndex) {
            0 -> {
                // Keying remember on navController rebuilds the callback only when a different
                // controller is passed in, so the screen gets stable lambdas across
                // recompositions.
                LeaderMatchListScreen(
                    onNavigateToLineupEdit = remember(navController) { NavHostBuilderLambda(navController, 2) },
                    onBack = remember(navController) { NavigationActions(navController, 1) },
                    viewModel = hiltViewModel()
                )
            }
            1 -> {
                // If the entry has no arguments bundle or no matchId string, the elvis operator
                // gives the screen an empty id instead of null.
                val matchId = backStackEntry.arguments?.getString("matchId") ?: ""
                LineupEditScreen(
                    matchId = matchId,
                    onBack = remember(navController) { NavigationActions(navController, 2) },
                    onSuccess = remember(navController) { NavigationActions(navController, 3) },
                    viewModel = hiltViewModel()
                )
            }
            // The three apply screens follow one pattern, a back action and a result action with
            // consecutive codes: 4 and 5 here, 6 and 7 for the leader, 8 and 9 for check-in.
            2 -> {
                RefereeApplyScreen(
                    onBack = remember(navController) { NavigationActions(navController, 4) },
                    onApplied = remember(navController) { NavigationActions(navController, 5) },
                    viewModel = hiltViewModel()
                )
            }
            3 -> {
                LeaderApplyScreen(
                    onBack = remember(navController) { NavigationActions(navController, 6) },
                    onApplied = remember(navController) { NavigationActions(navController, 7) },
                    viewModel = hiltViewModel()
                )
            }
            4 -> {
                CheckinApplyScreen(
                    onBack = remember(navController) { NavigationActions(navController, 8) },
                    onNavigateToCheckin = remember(navController) { NavigationActions(navController, 9) },
                    viewModel = hiltViewModel()
                )
            }
            5 -> {
                // The check-in screen takes only a back action, code 10, plus its own view model.
                CheckinScreen(onBack = remember(navController) { NavigationActions(navController, 10) }, viewModel = hiltViewModel())
            }
            6 -> {
                UserAgreementScreen(
                    onBack = remember(navController) { NavigationActions(navController, 11) }
                )
            }
            7 -> {
                // The two legal text screens get just a back callback, with codes 11 and 12, and
                // no view model.
                PrivacyPolicyScreen(onBack = remember(navController) { NavigationActions(navController, 12) })
            }
            8 -> {
                // Passing the activity as the owner makes this HomeViewModel outlive the
                // destination, and the cast requires the current context to be a
                // ComponentActivity.
                HomeScreen(
                    onNavigateLogin = remember(navController) { NavigationActions(navController, 0) },
                    onNavigateRegister = remember(navController) { homeForRoute(NavHostBuilderLambda(navController, 1)) },
                    // The activity's HomeViewModel, shared with MainContent's role context and badges
                    homeViewModel = hiltViewModel(LocalContext.current as ComponentActivity)
                )
            }
            // Across this method each NavigationActions code from 0 to 28 appears exactly once;
            // the login screen alone takes six of them, 13 through 18.
            9 -> {
                LoginScreen(
                    onLoginSuccess = remember(navController) { NavigationActions(navController, 13) },
                    onNeedCompleteProfile = remember(navController) { NavigationActions(navController, 14) },
                    onNavigateResetPassword = remember(navController) { NavigationActions(navController, 15) },
                    onNavigateRegister = remember(navController) { NavigationActions(navController, 16) },
                    onNavigatePrivacyPolicy = remember(navController) { NavigationActions(navController, 17) },
                    onNavigateUserAgreement = remember(navController) { NavigationActions(navController, 18) },
                    viewModel = hiltViewModel()
                )
            }
            10 -> {
                // Registration exits either through success, code 19, or back to login, code 20.
                RegisterScreen(
                    onRegisterSuccess = remember(navController) { NavigationActions(navController, 19) },
                    onBackToLogin = remember(navController) { NavigationActions(navController, 20) },
                    viewModel = hiltViewModel()
                )
            }
            11 -> {
                // The codes here run 22 for back and 21 for completion, the reverse of their order
                // in the argument list.
                CompleteProfileScreen(
                    onBack = remember(navController) { NavigationActions(navController, 22) },
                    onComplete = remember(navController) { NavigationActions(navController, 21) },
                    viewModel = hiltViewModel()
                )
            }
            12 -> {
                ResetPasswordScreen(
                    onBack = remember(navController) { NavigationActions(navController, 23) },
                    onResetSuccess = remember(navController) { NavigationActions(navController, 24) },
                    viewModel = hiltViewModel()
                )
            }
            13 -> {
                ChangePasswordScreen(
                    onBack = remember(navController) { NavigationActions(navController, 25) },
                    onSuccess = remember(navController) { NavigationActions(navController, 26) },
                    viewModel = hiltViewModel()
                )
            }
            14 -> {
                // The password and phone change screens pair back and success codes, 25 and 26
                // here, 27 and 28 there.
                ChangePhoneScreen(
                    onBack = remember(navController) { NavigationActions(navController, 27) },
                    onSuccess = remember(navController) { NavigationActions(navController, 28) },
                    viewModel = hiltViewModel()
                )
            }
            15 -> {
                // Collecting roleContext with collectAsState subscribes this destination to the
                // activity-owned HomeViewModel, the same instance the home branch gets. The
                // profile therefore recomposes whenever the role context emits. Like the home
                // branch, it needs the current context to be a ComponentActivity.
                profileScreen(
                    onLoggedOut = remember(navController) { SimpleNavigationAction(navController, 1) },
                    onNavigate = remember(navController) { NavHostBuilderLambda(navController, 3) },
                    roleContext = hiltViewModel<HomeViewModel>(LocalContext.current as ComponentActivity).roleContext.collectAsState().value,
                    loginViewModel = hiltViewModel()
                )
            }
            else -> {
                // The first callback captures nothing, so it is remembered without a key.
                RefereeMatchListScreen(
                    remember { val action = NavActionLambda(2); { matchId: String -> action(matchId); Unit } },
                    remember(navController) { SimpleNavigationAction(navController, 0) },
                    hiltViewModel()
                )
            }
        }
    }
}
