/*
 * Draws the filled Material icon of a bottom-navigation destination, labelled with the
 * destination's route for accessibility.
 */
package components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.HowToReg
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Sports
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.navigation.NavItem

/**
 * The bottom-nav icon of a destination.
 */
@Composable
fun NavIcon(item: NavItem) {
    // The when has no else, so it must cover every NavItem; a new destination fails to compile
    // until it gets an icon here.
    val icon = when (item) {
        NavItem.HOME -> Icons.Filled.Home
        NavItem.REFEREE -> Icons.Filled.Sports
        NavItem.LEADER -> Icons.Filled.Groups
        NavItem.CHECKIN -> Icons.Filled.HowToReg
        NavItem.PROFILE -> Icons.Filled.Person
    }
    Icon(icon, contentDescription = item.route)
}
