package app.navigation

/**
 * Held by MainContent across recompositions and handed to the role navigation callback.
 */
class RoleHolder
