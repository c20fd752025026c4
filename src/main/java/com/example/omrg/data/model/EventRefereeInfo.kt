/*
 * Immutable record of one referee's assignment to one event, where cloud access defaults to false
 * and the event status defaults to "ongoing", so the check below passes unless another status is
 * given.
 */
package com.example.omrg.data.model

/**
 * 赛事裁判员信息
 * 包含裁判员在指定赛事中的相关信息
 */
data class EventRefereeInfo(
    val eventId: String,                    // 赛事ID
    val eventName: String,                  // 赛事名称
    val sportCode: String,                  // 运动项目代码
    val refereeId: String,                  // 裁判员ID
    val refereeName: String,                // 裁判员姓名
    val refereeRole: String,                // 裁判员角色
    val status: String,                     // 状态
    val hasCloudAccess: Boolean = false,    // 云端数据访问权限标识
    val eventStatus: String = "ongoing"     // 赛事状态
) {
    /**
     * 判断赛事是否进行中
     */
    fun isEventOngoing(): Boolean {
        // The match is exact and case-sensitive, so "Ongoing" or any other value counts as not in
        // progress.
        return eventStatus == "ongoing"
    }
}
