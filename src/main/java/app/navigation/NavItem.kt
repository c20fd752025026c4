/*
 * Bottom tabs. order decides display position, so REFEREE, with tabIndex 0, still shows after
 * HOME.
 */
package app.navigation

/**
 * 底部导航项：route 为导航图中的路由，tabIndex 为保存的选中标签（首页为默认的 2），order 为显示顺序
 */
enum class NavItem(@JvmField val route: String, @JvmField val tabIndex: Int, @JvmField val order: Int) {
    HOME("home", 2, 0),
    REFEREE("referee", 0, 1),
    LEADER("leader", 1, 2),
    CHECKIN("checkin", 3, 3),
    PROFILE("profile", 4, 4)
}
