/*
 * Navigation intent holding an applyRoute, printed as RequireApply(...).
 */
package app.navigation

data class RequireApplyRoute(val applyRoute: String) : NavigationIntent() {
    override fun toString(): String = "RequireApply(applyRoute=$applyRoute)"
}
