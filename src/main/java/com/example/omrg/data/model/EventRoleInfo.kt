/*
 * Holds a user's role flags for one event along with optional per-role detail objects; every
 * method here derives its text, icon name or role check from the three boolean flags alone and
 * never reads the detail objects.
 */
package com.example.omrg.data.model

/**
 * 用户在赛事中的角色信息
 */
data class EventRoleInfo(
    val eventId: String,              // 赛事ID
    val eventName: String,            // 赛事名称
    val sportCode: String,            // 项目代码
    val eventStatus: EventStatus,     // 赛事状态
    val isLeader: Boolean,            // 是否为领队
    val isReferee: Boolean,           // 是否为裁判
    val isCheckin: Boolean = false,   // 是否为检录员
    val leaderInfo: LeaderEventInfo?, // 领队详细信息（如果是领队）
    val refereeInfo: RefereeEventInfo?, // 裁判详细信息（如果是裁判）
    val checkinInfo: CheckinEventInfo? = null // 检录员详细信息
) {
    /**
     * 获取角色描述
     */
    fun getRoleDescription(): String {
        // Roles are added in a fixed order, so with all three flags set the result is "裁判 / 领队 /
        // 检录员".
        val roles = mutableListOf<String>()
        if (isReferee) roles.add("裁判")
        if (isLeader) roles.add("领队")
        if (isCheckin) roles.add("检录员")

        return when {
            roles.isEmpty() -> "无角色"
            else -> roles.joinToString(" / ")
        }
    }

    /**
     * 获取角色图标名称
     */
    fun getRoleIconName(): String {
        return when {
            // This case is checked first so that referee plus leader gets its own icon; referee
            // plus check-in still gives "sports", and leader plus check-in gives "groups".
            isReferee && isLeader -> "person_badge"  // 领队+裁判：证件图标
            isReferee -> "sports"                     // 裁判：运动图标
            isLeader -> "groups"                      // 领队：团队图标
            isCheckin -> "how_to_reg"                 // 检录员：签到图标
            else -> "person"                          // 默认图标
        }
    }

    /**
     * 检查用户是否在该赛事中有任何角色
     */
    fun hasAnyRole(): Boolean {
        return isReferee || isLeader || isCheckin
    }

    /**
     * 检查用户是否同时拥有多个角色
     */
    fun hasDualRole(): Boolean {
        // Counts the flags that are true; for example, referee plus check-in gives 2 and returns
        // true, while any single role returns false.
        val roleCount = listOf(isReferee, isLeader, isCheckin).count { it }
        return roleCount >= 2
    }
}
