/*
 * Registers the app's destinations and navigates between routes, with the integer kind choosing
 * which. Kind 0 receives the NavGraphBuilder and maps each route string to a NavGraphComposable
 * with its own kind. Every other kind navigates the controller it holds.
 */
package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/**
 * The controller is captured when the instance is built, so the navigation kinds always act on
 * that controller.
 */
class NavHostBuilderLambda(
    private val navController: NavHostController,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val builder = param as NavGraphBuilder
                // The NavGraphComposable kind numbers do not follow route order, so each route
                // must stay paired with its number here.
                builder.composable("home") { NavGraphComposable(navController, 8).invoke(this, it) }
                builder.composable("login") { NavGraphComposable(navController, 9).invoke(this, it) }
                builder.composable("register") { NavGraphComposable(navController, 10).invoke(this, it) }
                builder.composable("complete_profile") { NavGraphComposable(navController, 11).invoke(this, it) }
                builder.composable("reset_password") { NavGraphComposable(navController, 12).invoke(this, it) }
                builder.composable("change_password") { NavGraphComposable(navController, 13).invoke(this, it) }
                builder.composable("change_phone") { NavGraphComposable(navController, 14).invoke(this, it) }
                builder.composable("profile") { NavGraphComposable(navController, 15).invoke(this, it) }
                builder.composable("referee") { NavGraphComposable(navController, 16).invoke(this, it) }
                builder.composable("leader") { NavGraphComposable(navController, 0).invoke(this, it) }
                // The only route with an argument; matchId is taken from the path as a string.
                builder.composable("lineup_edit/{matchId}", arguments = listOf(navArgument("matchId") { type = NavType.StringType })) { NavGraphComposable(navController, 1).invoke(this, it) }
                builder.composable("referee_apply") { NavGraphComposable(navController, 2).invoke(this, it) }
                builder.composable("leader_apply") { NavGraphComposable(navController, 3).invoke(this, it) }
                builder.composable("checkin_apply") { NavGraphComposable(navController, 4).invoke(this, it) }
                builder.composable("checkin") { NavGraphComposable(navController, 5).invoke(this, it) }
                builder.composable("user_agreement") { NavGraphComposable(navController, 6).invoke(this, it) }
                builder.composable("privacy_policy") { NavGraphComposable(navController, 7).invoke(this, it) }
            }

            // Fills the matchId placeholder: param "42" navigates to "lineup_edit/42". Every other
            // non-zero kind treats param as a full route, and a non-String param makes the cast
            // throw.
            2 -> navController.navigate("lineup_edit/" + (param as String))
            else -> navController.navigate(param as String)
        }
    }
}
