/*
 * Summarizes a user's global referee and leader flags together with per-event role lists, and
 * answers role questions by matching event IDs in those lists. The global flags count only in the
 * two any-role checks, while each per-event query reads the lists alone. Dual-role methods
 * intersect two ID sets, so repeated entries collapse.
 */
package com.example.omrg.data.model

/**
 * 用户多角色汇总
 */
data class UserRoles(
    val isReferee: Boolean = false,
    val isLeader: Boolean = false,
    val referee: RefereeInfo? = null,
    val leader: LeaderInfo? = null,
    val refereeEvents: List<EventRefereeInfo> = emptyList(),
    val leaderEvents: List<EventLeaderInfo> = emptyList()
) {
    /**
     * 是否有任何领队角色（全局或赛事级）
     */
    fun hasAnyLeaderRole(): Boolean = isLeader || leaderEvents.isNotEmpty()

    /**
     * 是否有任何裁判角色（全局或赛事级）
     */
    fun hasAnyRefereeRole(): Boolean = isReferee || refereeEvents.isNotEmpty()

    /**
     * 是否在任何赛事中同时拥有领队和裁判角色
     */
    fun hasDualRoleInAnyEvent(): Boolean {
        // Referee events A, B and leader events B, C intersect to {B}, so the result is true.
        val refereeEventIds = refereeEvents.map { it.eventId }.toSet()
        val leaderEventIds = leaderEvents.map { it.eventId }.toSet()
        return refereeEventIds.intersect(leaderEventIds).isNotEmpty()
    }

    /**
     * 获取同时拥有双重角色的赛事 ID 集合
     */
    fun getDualRoleEventIds(): Set<String> {
        val refereeEventIds = refereeEvents.map { it.eventId }.toSet()
        val leaderEventIds = leaderEvents.map { it.eventId }.toSet()
        return refereeEventIds.intersect(leaderEventIds)
    }

    /**
     * 判断用户在指定赛事中是否有领队角色
     */
    fun isLeaderInEvent(eventId: String): Boolean {
        // Only the list is checked, so a global leader without event entries gets false.
        return leaderEvents.any { it.eventId == eventId }
    }

    /**
     * 判断用户在指定赛事中是否有裁判角色
     */
    fun isRefereeInEvent(eventId: String): Boolean {
        return refereeEvents.any { it.eventId == eventId }
    }

    /**
     * 获取用户在指定赛事中的所有角色类型
     * @return 角色类型列表（"领队"、"裁判"）
     */
    fun getRolesInEvent(eventId: String): List<String> {
        val roles = mutableListOf<String>()
        // Referee comes first, so a dual-role event yields [裁判, 领队]; no role gives an empty list.
        if (isRefereeInEvent(eventId)) roles.add("裁判")
        if (isLeaderInEvent(eventId)) roles.add("领队")
        return roles
    }

    /**
     * 获取所有关联的赛事 ID
     */
    fun getAllEventIds(): Set<String> {
        // An event held under both roles appears once.
        val eventIds = mutableSetOf<String>()
        refereeEvents.forEach { eventIds.add(it.eventId) }
        leaderEvents.forEach { eventIds.add(it.eventId) }
        return eventIds
    }
}
