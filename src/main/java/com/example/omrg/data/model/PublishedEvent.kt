package com.example.omrg.data.model

/**
 * 已发布赛事
 */
data class PublishedEvent(
    val id: Int,
    val accessCode: String,  // ✅ 访问码
    val eventName: String,  // ✅ 赛事名称
    val sportCode: String,  // ✅ 项目代码
    val sportName: String? = null,  // ✅ 项目名称（可选）
    val startDate: String? = null,  // ✅ 开始日期
    val endDate: String? = null,  // ✅ 结束日期
    val location: String? = null,  // ✅ 地点
    val organizer: String? = null,  // ✅ 主办方
    val description: String? = null,  // ✅ 赛事描述
    val showResults: Boolean = false,  // ✅ 是否展示成绩
    val showOrderBook: Boolean = false,  // ✅ 是否展示秩序册
    val showDraw: Boolean = false,  // ✅ 是否展示抽签
    val showSchedule: Boolean = false,  // ✅ 是否展示日程
    val showStandings: Boolean = false,  // ✅ 是否展示积分榜
    val status: String,  // ✅ 状态
    val publishTime: String? = null,  // ✅ 发布时间（可选）
    val viewCount: Int? = null  // ✅ 浏览次数（可选）
)
