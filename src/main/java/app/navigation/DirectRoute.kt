/*
 * Navigation intent that names one route directly, printed as Direct(route=...).
 */
package app.navigation

data class DirectRoute(val route: String) : NavigationIntent() {
    override fun toString(): String = "Direct(route=$route)"
}
