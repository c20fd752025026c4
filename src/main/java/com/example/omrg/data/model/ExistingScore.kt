package com.example.omrg.data.model

import com.google.gson.annotations.SerializedName

/**
 * 已存在的分數資料（API 回應格式）
 */
data class ExistingScore(
    @SerializedName("final_score")
    val finalScore: String? = null,

    @SerializedName("score_details")
    val scoreDetails: List<ExistingGameScore>? = null,

    @SerializedName("last_modified_by")
    val lastModifiedBy: String? = null,

    @SerializedName("last_modified_at")
    val lastModifiedAt: String? = null
)
