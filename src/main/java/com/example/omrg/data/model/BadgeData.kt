/*
 * Holds pending-item counts for each navigation item and derives lookups, a total, a map of
 * non-zero entries and badge text from them. fromUserRoleContext fills the referee and check-in
 * counts by summing over the context's active events, and always leaves the leader and profile
 * counts at zero. The companion helpers set the display rule: only positive counts show, and
 * counts above 99 are capped as "99+".
 */
package com.example.omrg.data.model

import app.navigation.NavItem

/**
 * 徽章数据模型
 * 存储各类徽章计数
 */
data class BadgeData(
    /**
     * 待评分数（裁判）
     */
    val refereeCount: Int = 0,
    
    /**
     * 待打分数（领队）
     */
    val leaderCount: Int = 0,
    
    /**
     * 待签到数（选手）
     */
    val checkinCount: Int = 0,
    
    /**
     * 资料待完善数
     */
    val profileCount: Int = 0
) {
    
    /**
     * 获取指定导航项的徽章数
     */
    fun getCountForItem(item: NavItem): Int {
        // The when has no else branch, so adding a NavItem value stops this from compiling until
        // that value gets a branch.
        return when (item) {
            NavItem.REFEREE -> refereeCount
            NavItem.LEADER -> leaderCount
            NavItem.CHECKIN -> checkinCount
            NavItem.PROFILE -> profileCount
            NavItem.HOME -> 0  // 首页不显示徽章
        }
    }
    
    /**
     * 检查是否有任何徽章
     */
    fun hasAnyBadge(): Boolean {
        // Uses the sum rather than checking each field, e.g. referee 2 with all others 0 gives 2 >
        // 0, so true.
        return getTotalCount() > 0
    }
    
    /**
     * 获取总徽章数
     */
    fun getTotalCount(): Int {
        return refereeCount + leaderCount + checkinCount + profileCount
    }
    
    /**
     * 转换为Map，方便批量处理
     */
    fun toMap(): Map<NavItem, Int> {
        // Only positive counts become entries, so callers must read a missing key as no badge,
        // e.g. referee 2 and check-in 0 give {REFEREE=2}.
        return buildMap {
            if (refereeCount > 0) {
                this[NavItem.REFEREE] = refereeCount
            }
            if (leaderCount > 0) {
                this[NavItem.LEADER] = leaderCount
            }
            if (checkinCount > 0) {
                this[NavItem.CHECKIN] = checkinCount
            }
            if (profileCount > 0) {
                this[NavItem.PROFILE] = profileCount
            }
        }
    }
    
    companion object {
        /**
         * 创建空的徽章数据
         */
        fun empty(): BadgeData {
            return BadgeData()
        }
        
        /**
         * 从用户角色上下文创建徽章数据
         */
        fun fromUserRoleContext(context: UserRoleContext): BadgeData {
            // Any state other than Success yields all-zero badges.
            if (context !is UserRoleContext.Success) {
                return empty()
            }
            
            var refereeCount = 0
            var checkinCount = 0
            
            // Events with null referee or check-in info add nothing, e.g. two events with 3 and 4
            // pending scores give refereeCount 7.
            context.activeEvents.forEach { eventInfo ->
                // 累加裁判待评分数
                eventInfo.refereeInfo?.let { refereeInfo ->
                    refereeCount += refereeInfo.pendingScoreCount
                }
                
                // 累加选手待签到数
                eventInfo.checkinInfo?.let { checkinInfo ->
                    checkinCount += checkinInfo.pendingCheckinCount
                }
            }
            
            return BadgeData(
                refereeCount = refereeCount,
                leaderCount = 0,  // 领队打分计数为0
                checkinCount = checkinCount,
                profileCount = 0  // 资料待完善计数为0
            )
        }
        
        /**
         * 判断徽章数量是否应该显示
         * 0个待办：不显示
         */
        fun shouldShowBadge(count: Int): Boolean {
            // Same threshold as formatBadgeCount, so a shown badge never gets empty text.
            return count > 0
        }
        
        /**
         * 格式化徽章数字文本
         */
        fun formatBadgeCount(count: Int): String {
            // 0 or -5 give "", 99 gives "99", and 100 gives "99+".
            return when {
                count <= 0 -> ""
                count > 99 -> "99+"
                else -> count.toString()
            }
        }
    }
}
