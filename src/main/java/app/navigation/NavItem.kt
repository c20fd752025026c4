package app.navigation

/**
 * 底部导航项：route 为导航图中的路由，tabIndex 为保存的选中标签，order 为显示顺序
 */
enum class NavItem(val route: String, val tabIndex: Int, val order: Int) {
    HOME("home", 0, 0),
    REFEREE("referee", 1, 1),
    LEADER("leader", 2, 2),
    CHECKIN("checkin", 3, 3),
    PROFILE("profile", 4, 4)
}
