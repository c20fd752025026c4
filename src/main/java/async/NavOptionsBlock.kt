package async

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options for leaving the auth screens (NavigationActions): variant 24 opens
 * complete_profile and 25 opens home, each removing login from the back stack; 28 opens home
 * removing register.
 */
class NavOptionsBlock(private val variant: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(if (variant == 28) "register" else "login") { inclusive = true }
        options.launchSingleTop = true
    }
}
