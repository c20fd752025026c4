/*
 * Hosts the navigation graph, starting at the given route. The builder is remembered per
 * controller, so recompositions reuse it until the controller changes.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

@Composable
fun NavGraph(
    navController: NavHostController,
    modifier: androidx.compose.ui.Modifier,
    route: String
) {
    androidx.navigation.compose.NavHost(
        navController = navController,
        startDestination = route,
        modifier = modifier,
        builder = remember(navController) { NavHostBuilderLambda(navController, 0) }
    )
}
