package com.example.omrg.data.api

/**
 * 比赛签到详情
 *
 * 用于获取单场比赛的签到详情。
 * 包含比赛信息和对应的签到记录。
 *
 * @property matchId 比赛 ID
 * @property matchNumber 场次编号
 * @property scheduledDate 计划日期
 * @property scheduledTime 计划时间
 * @property status 比赛状态
 * @property tableNumber 台号
 * @property scheduleName 赛程名称
 * @property category 项目名称
 * @property participantType 参赛类型
 * @property records 签到记录列表
 */
data class MatchCheckinDetail(
    val matchId: String,
    val matchNumber: Int?,
    val scheduledDate: String?,
    val scheduledTime: String?,
    val status: String,
    val tableNumber: Int?,
    val scheduleName: String?,
    val category: String?,
    val participantType: String?,
    val records: List<CheckinRecord> = emptyList()
)
