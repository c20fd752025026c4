/*
 * Draws the Material 3 bottom bar from NavItem. Entries are sorted by order, an item is selected
 * when its route equals currentRoute, and a click is handed back to the caller to navigate.
 */
package app.content

import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.navigation.BottomNavBadgeContent
import app.navigation.NavItem

/**
 * The bottom navigation bar: one item per NavItem in display order, each icon with its badge count
 * (BottomNavBadgeContent); a tap goes to onItemClick.
 */
object BottomNavBar {
    @JvmStatic
    @Composable
    fun render(currentRoute: String, badges: Map<NavItem, Int>, onItemClick: (NavItem) -> Unit) {
        NavigationBar {
            // Sorting uses order, not declaration order or tabIndex: HOME has tabIndex 2 but order
            // 0, so it shows first. An item with no badge entry gets a count of 0.
            NavItem.entries.sortedBy { it.order }.forEach { item ->
                @Suppress("UNCHECKED_CAST")
                NavigationBarItem(
                    selected = currentRoute == item.route,
                    onClick = { onItemClick(item) },
                    icon = BottomNavBadgeContent(badges[item] ?: 0, item) as @Composable () -> Unit,
                    label = { Text(label(item)) },
                )
            }
        }
    }

    /**
     * The when is exhaustive, so adding a NavItem without a label fails to compile.
     */
    private fun label(item: NavItem): String = when (item) {
        NavItem.HOME -> "首页"
        NavItem.REFEREE -> "裁判"
        NavItem.LEADER -> "领队"
        NavItem.CHECKIN -> "检录"
        NavItem.PROFILE -> "我的"
    }
}
