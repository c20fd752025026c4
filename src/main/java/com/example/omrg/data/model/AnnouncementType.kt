/*
 * Lists the announcement kinds, and Gson maps the lowercase JSON names to these constants.
 */
package com.example.omrg.data.model

import com.google.gson.annotations.SerializedName

/**
 * 公告类型枚举
 */
enum class AnnouncementType {
    @SerializedName("normal") NORMAL,
    @SerializedName("feature") FEATURE,
    @SerializedName("image") IMAGE;

    companion object {
        fun fromString(value: String?): AnnouncementType {
            // Matching ignores case, so "IMAGE" gives IMAGE; null or any unknown text falls back
            // to NORMAL.
            return when (value?.lowercase()) {
                "feature" -> FEATURE
                "image" -> IMAGE
                else -> NORMAL
            }
        }
    }
}
