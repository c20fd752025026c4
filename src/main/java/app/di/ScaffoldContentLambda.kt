package app.di

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.navigation.NavGraph

/**
 * Content of the Scaffold.
 *
 * Shows [NavGraph] with the NavHostController and start route,
 * padded by the scaffold's inner padding.
 */
class ScaffoldContentLambda(
    private val navController: NavHostController,
    private val startRoute: String,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The Scaffold's inner padding goes onto the graph so content is not laid out under the
        // bottom bar.
        NavGraph(navController, Modifier.padding(innerPadding), startRoute)
    }
}
