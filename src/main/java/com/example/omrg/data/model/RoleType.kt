package com.example.omrg.data.model

/**
 * 用户角色类型枚举
 */
enum class RoleType {
    /**
     * The three roles match the three per-role counts in RoleSummary.
     */
    LEADER,         // 领队
    REFEREE,        // 裁判
    CHECKIN         // 检录员
}
