package app.navigation

/**
 * Where a bottom-nav tap leads (RoleNavigationAction): the tab's route, login, or an apply screen.
 */
sealed class NavigationIntent
