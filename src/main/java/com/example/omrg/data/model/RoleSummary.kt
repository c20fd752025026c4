/*
 * Holds event counts per role and turns the positive ones into one description line.
 */
package com.example.omrg.data.model

/**
 * 赛事角色摘要数据类
 */
data class RoleSummary(
    val totalEvents: Int,          // 总赛事数
    val refereeEventCount: Int,    // 裁判赛事数
    val leaderEventCount: Int,     // 领队赛事数
    val checkinEventCount: Int = 0, // 检录员赛事数
    val dualRoleEventCount: Int    // 兼任赛事数
) {
    /**
     * 获取角色描述文本
     */
    fun getDescription(): String {
        val parts = mutableListOf<String>()
        if (refereeEventCount > 0) parts.add("$refereeEventCount 个赛事裁判")
        if (leaderEventCount > 0) parts.add("$leaderEventCount 个赛事领队")
        if (checkinEventCount > 0) parts.add("$checkinEventCount 个赛事检录员")
        // Counts of zero or below are skipped, so referee 2 and check-in 1 give two comma-joined
        // parts, while none gives the no-role text.
        return if (parts.isEmpty()) "暂无角色" else parts.joinToString("，")
    }
}
