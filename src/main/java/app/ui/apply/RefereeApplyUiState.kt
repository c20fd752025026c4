/*
 * Holds the immutable state of the referee application flow, which is replaced through copy on
 * each update. The event-select step shows filteredEvents rather than events, and
 * applicationStatus and rejectReason are filled in after an application is submitted.
 */
package app.ui.apply

import com.example.omrg.data.model.EventForRefereeApply

data class RefereeApplyUiState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val error: String? = null,
    // 表单信息
    val userName: String? = "",
    val userPhone: String? = "",
    // 当前步骤
    val step: RefereeApplyStep = RefereeApplyStep.EVENT_SELECT,
    // 赛事列表数据
    val events: List<EventForRefereeApply> = emptyList(),
    // 过滤后的赛事列表
    val filteredEvents: List<EventForRefereeApply> = emptyList(),
    // 选中的赛事
    val selectedEvent: EventForRefereeApply? = null,
    // 搜索关键词
    val searchQuery: String = "",
    // 审核状态（申请提交后从服务端获取）
    val applicationStatus: String? = null,
    val rejectReason: String? = null
)
