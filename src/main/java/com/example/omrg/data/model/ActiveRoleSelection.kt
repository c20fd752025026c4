package com.example.omrg.data.model

/**
 * 使用者當前選擇的角色狀態（儲存狀態）
 *
 * @property selectedEventId 當前選中的活動ID（null 表示未選擇）
 * @property selectedRole 當前選中的角色（null 表示未選擇，通常用於雙重權限情況）
 * @property autoSelected 是否為自動選擇
 */
data class ActiveRoleSelection(
    val selectedEventId: String?,
    val selectedRole: SelectedRoleType?,
    val autoSelected: Boolean = false
) {
    /**
     * 是否已選擇活動
     */
    fun hasSelectedEvent(): Boolean = selectedEventId != null

    /**
     * 是否已選擇角色
     */
    fun hasSelectedRole(): Boolean = selectedRole != null

    /**
     * 是否需要顯示 EventSelector
     * 規則：有多個活動可選時才顯示
     */
    fun needsEventSelector(context: UserRoleContext.Success): Boolean {
        // Exactly one event needs no selector because autoSelect picks it. Zero events also hides
        // it.
        return context.activeEvents.size > 1
    }

    /**
     * 是否需要顯示 RoleSelector
     * 規則：使用者在選中的活動中同時是 Referee 與 Leader，需要選擇；
     * 尚未選擇活動時，只要任一活動有雙重角色即需要
     */
    fun needsRoleSelector(context: UserRoleContext.Success): Boolean {
        // When no event is chosen yet, any Referee-and-Leader event in the context is enough to
        // show the selector.
        val eventId = selectedEventId ?: return context.activeEvents.any { it.isReferee && it.isLeader }

        // An event id not found in the context hides the selector instead of failing.
        val eventInfo = context.getEventById(eventId) ?: return false
        return eventInfo.isReferee && eventInfo.isLeader
    }

    companion object {
        /**
         * 根據使用者上下文自動選擇預設角色（用於初始化）
         *
         * 規則：
         * 1. 0 個活動 → 無選擇
         * 2. 1 個活動 → 自動選該活動
         *    - 只有單一角色時自動選該角色
         *    - 同時是 Referee 和 Leader 時角色留空，交由 RoleSelector 選擇
         * 3. 多個活動 → 等待使用者選擇
         */
        fun autoSelect(context: UserRoleContext.Success): ActiveRoleSelection {
            val activeEvents = context.activeEvents

            return when {
                activeEvents.isEmpty() -> {
                    // 無活動
                    default()
                }
                activeEvents.size == 1 -> {
                    // 1 個活動：自動選第一個活動
                    val event = activeEvents.first()

                    // The dual-role check must come first. Otherwise a Referee-and-Leader event
                    // would match the Referee branch and skip the RoleSelector.
                    val autoRole = when {
                        event.isReferee && event.isLeader -> {
                            // 同時是 Referee 和 Leader，需由使用者選擇
                            null
                        }
                        event.isReferee -> {
                            // 只是 Referee
                            SelectedRoleType.REFEREE
                        }
                        event.isLeader -> {
                            // 只是 Leader
                            SelectedRoleType.LEADER
                        }
                        else -> null
                    }

                    // autoSelected is true only on this path. Both default() results leave it
                    // false.
                    ActiveRoleSelection(
                        selectedEventId = event.eventId,
                        selectedRole = autoRole,
                        autoSelected = true
                    )
                }
                else -> {
                    // 多個活動：等待使用者選擇
                    default()
                }
            }
        }

        /**
         * 建立預設選擇（無選擇狀態）
         */
        fun default(): ActiveRoleSelection {
            return ActiveRoleSelection(
                selectedEventId = null,
                selectedRole = null,
                autoSelected = false
            )
        }
    }
}
