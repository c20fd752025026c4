/*
 * Turns a bottom nav tap into a navigation. RoleNavigationAction is itself a (NavItem) -> Unit, so
 * it can be passed straight to the bar as its click callback. Each call first sorts the item into
 * a DirectRoute, RequireLoginRoute or RequireApplyRoute, then navigates by that kind. Only direct
 * routes also persist the tab, through navigateToTab launched on the given scope.
 */
package app.di

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.navigation.DirectRoute
import app.navigation.NavItem
import app.navigation.RequireApplyRoute
import app.navigation.RequireLoginRoute
import app.navigation.RoleHolder
import com.example.omrg.MainActivity
import com.example.omrg.data.model.UserRoleContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles a tap on a bottom nav item.
 *
 * Decides the route from the login state and the user's event roles.
 * Home and profile always open directly; role tabs open directly only when
 * an active event grants that role, otherwise the matching apply screen opens.
 * Then navigates, and for direct routes persists the selected tab.
 */
class RoleNavigationAction(
    private val roleHolder: RoleHolder,
    private val isLoggedIn: Boolean,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val roleContextState: State<UserRoleContext>,
    private val activity: MainActivity,
) : (NavItem) -> Unit {
    override fun invoke(item: NavItem) {
        // The role context is read on every tap, so the latest collected value decides.
        // isLoggedIn, by contrast, is fixed when this object is built.
        val roleContext = roleContextState.value
        val decision =
            if (item == NavItem.HOME || item == NavItem.PROFILE) {
                DirectRoute(item.route)
            } else if (!isLoggedIn) {
                RequireLoginRoute(item.route)
            } else {
                // While the context is loading or has failed, no role is known, so each role tab
                // falls back to its apply screen. Any other item opens its own route.
                when (roleContext) {
                    is UserRoleContext.Loading ->
                        when (item) {
                            NavItem.REFEREE -> RequireApplyRoute("referee_apply")
                            NavItem.LEADER -> RequireApplyRoute("leader_apply")
                            NavItem.CHECKIN -> RequireApplyRoute("checkin_apply")
                            else -> DirectRoute(item.route)
                        }
                    is UserRoleContext.Error ->
                        when (item) {
                            NavItem.REFEREE -> RequireApplyRoute("referee_apply")
                            NavItem.LEADER -> RequireApplyRoute("leader_apply")
                            NavItem.CHECKIN -> RequireApplyRoute("checkin_apply")
                            else -> DirectRoute(item.route)
                        }
                    is UserRoleContext.Success ->
                        when (item) {
                            NavItem.REFEREE ->
                                if (roleContext.activeEvents.any { it.isReferee }) {
                                    DirectRoute("referee")
                                } else {
                                    RequireApplyRoute("referee_apply")
                                }
                            NavItem.LEADER ->
                                if (roleContext.activeEvents.any { it.isLeader }) {
                                    DirectRoute("leader")
                                } else {
                                    RequireApplyRoute("leader_apply")
                                }
                            NavItem.CHECKIN ->
                                if (roleContext.activeEvents.any { it.isCheckin }) {
                                    DirectRoute("checkin")
                                } else {
                                    RequireApplyRoute("checkin_apply")
                                }
                            else -> DirectRoute(item.route)
                        }
                }
            }

        when (decision) {
            is DirectRoute -> {
                // launchSingleTop stops repeated taps from stacking a second copy of the same
                // destination.
                navController.navigate(decision.route) { launchSingleTop = true }
                // The tab write runs on the scope, so navigation does not wait on storage. It
                // stores the tapped item's tabIndex, not the route.
                scope.launch { navigateToTab(activity, item) }
            }
            is RequireLoginRoute -> {
                // The route carried by RequireLoginRoute is not used here; every such tap opens
                // login.
                navController.navigate("login") { launchSingleTop = true }
            }
            is RequireApplyRoute -> {
                navController.navigate(decision.applyRoute) { launchSingleTop = true }
            }
        }
    }
}
