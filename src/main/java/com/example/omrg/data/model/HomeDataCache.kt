/*
 * Snapshot of home screen data stamped at creation; isExpired checks that stamp against a
 * thirty-minute window.
 */
package com.example.omrg.data.model

/**
 * 首頁資料快取
 */
data class HomeDataCache(
    val userRoleContext: UserRoleContext.Success?,
    val liveMatches: List<LiveMatchData>,
    val eventProgressMap: Map<String, EventProgress>,
    val leaderTodos: Map<String, List<LeaderTodo>>,
    val refereeTodos: Map<String, List<RefereeTodo>>,
    val upcomingMatches: List<UpcomingMatch>,
    val historicalRecords: List<HistoricalRecord>,
    val cachedAt: Long = System.currentTimeMillis()
) {
    companion object {
        /**
         * 30 * 60 * 1000 = 1,800,000 ms; the Long suffix keeps the product a Long.
         */
        const val CACHE_VALIDITY_MS = 30 * 60 * 1000L // 30 分鐘
    }

    /**
     * Instance method, so it needs an existing cache; the returned copy gets a fresh cachedAt.
     */
    fun empty() = HomeDataCache(
        userRoleContext = null,
        liveMatches = emptyList(),
        eventProgressMap = emptyMap(),
        leaderTodos = emptyMap(),
        refereeTodos = emptyMap(),
        upcomingMatches = emptyList(),
        historicalRecords = emptyList()
    )

    fun isExpired(currentTime: Long = System.currentTimeMillis()): Boolean {
        // Strictly greater: at exactly 1,800,000 ms elapsed the cache still counts as valid.
        return currentTime - cachedAt > CACHE_VALIDITY_MS
    }
}
