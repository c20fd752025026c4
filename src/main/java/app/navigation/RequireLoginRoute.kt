/*
 * Navigation intent holding a returnRoute, printed as RequireLogin(...).
 */
package app.navigation

data class RequireLoginRoute(val returnRoute: String) : NavigationIntent() {
    override fun toString(): String = "RequireLogin(returnRoute=$returnRoute)"
}
