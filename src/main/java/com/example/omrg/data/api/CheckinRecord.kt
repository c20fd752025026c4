package com.example.omrg.data.api

// Check-in record (签到记录)
data class CheckinRecord(
    val id: Int,
    val side: String,
    val athleteId: String?,
    val athleteName: String?,
    val athleteIdNumber: String?,
    val teamId: String?,
    val teamName: String?,
    val checkinStatus: String,
    val checkinByName: String?,
    val checkinAt: String?,
    val statusRemark: String?
)
