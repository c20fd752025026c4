package com.example.omrg.data.model

/** 对阵方摘要 */
data class SideSummary(
    val id: String = "",
    val name: String = "",
    /** 所属队伍 id，可为 null */
    val teamId: String? = null,
    /** 所属队伍名称，可为 null */
    val teamName: String? = null
)
