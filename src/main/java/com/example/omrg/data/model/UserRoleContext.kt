/*
 * Models the state of loading a user's event roles as Loading, Error with a message, or Success
 * with active and ended events. Success derives its filtered lists, counts and lookups from
 * activeEvents only.
 */
package com.example.omrg.data.model

// 用户角色上下文
sealed class UserRoleContext {
    data class Success(
        val activeEvents: List<EventRoleInfo>,
        val endedEvents: List<EventRoleInfo>
    ) : UserRoleContext() {
        
        // 计算属性
        val refereeEvents: List<EventRoleInfo> get() = activeEvents.filter { it.isReferee }
        val leaderEvents: List<EventRoleInfo> get() = activeEvents.filter { it.isLeader }
        val checkinEvents: List<EventRoleInfo> get() = activeEvents.filter { it.isCheckin }
        val dualRoleEvents: List<EventRoleInfo> get() = activeEvents.filter { it.hasDualRole() }
        
        /**
         * Recomputed on every read, because each role list is filtered again each time it is
         * accessed.
         */
        val roleSummary: RoleSummary
            get() = RoleSummary(
                activeEvents.size,
                refereeEvents.size,
                leaderEvents.size,
                checkinEvents.size,
                dualRoleEvents.size
            )
        
        // 便捷方法
        fun getEventById(eventId: String): EventRoleInfo? {
            return activeEvents.find { it.eventId == eventId }
        }
        
        fun getRoleDescriptionForEvent(eventId: String): String {
            // Returns the fixed fallback text when eventId is missing, including when the event
            // appears only in endedEvents.
            return getEventById(eventId)?.getRoleDescription() ?: "无角色"
        }
        
        fun hasAnyDualRole(): Boolean = dualRoleEvents.isNotEmpty()
        fun hasMultipleEvents(): Boolean = activeEvents.size > 1
    }
    
    data class Error(val message: String) : UserRoleContext()
    object Loading : UserRoleContext()
}
