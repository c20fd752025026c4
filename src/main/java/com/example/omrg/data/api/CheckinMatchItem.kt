package com.example.omrg.data.api

/**
 * 单场比赛
 */
data class CheckinMatchItem(
    val matchId: String,
    val matchNumber: Int?,
    val scheduledDate: String?,
    val scheduledTime: String?,
    val status: String,
    val tableNumber: Int?,
    val scheduleName: String?,
    val category: String?,
    val entry1Id: String?,
    val entry2Id: String?,
    val entry1Name: String?,
    val entry2Name: String?,
    // 签到信息
    val checkedCount: Int = 0,
    val totalCount: Int = 0,
    val checkinComplete: Boolean = false
)
