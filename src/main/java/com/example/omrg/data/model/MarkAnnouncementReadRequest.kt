package com.example.omrg.data.model

import com.google.gson.annotations.SerializedName

/**
 * Запрос на отметку анонса как прочитанного
 */
data class MarkAnnouncementReadRequest(
    @SerializedName("announcement_id")
    val announcementId: String
)
