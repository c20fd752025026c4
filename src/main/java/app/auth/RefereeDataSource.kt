/*
 * Every call returns a Result, so failures can arrive as values the caller inspects.
 */
package app.auth

import com.example.omrg.data.model.MatchSummary
import com.example.omrg.data.model.RefereeMatch
import com.example.omrg.data.model.RefereeTodo

/** The referee's calls (RefereeRepository): own matches, todos by event, today's matches by time. */
interface RefereeDataSource {
    /**
     * Suppress lets JvmName sit on an interface member, where Kotlin otherwise reports it as
     * inapplicable; the JVM name matches the Kotlin one.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("fetchMyMatches")
    suspend fun fetchMyMatches(eventId: String?, date: String?): Result<List<MatchSummary>>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("fetchRefereeTodos")
    suspend fun fetchRefereeTodos(): Result<Map<String, List<RefereeTodo>>>

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("fetchTodayMatches")
    suspend fun fetchTodayMatches(): Result<List<RefereeMatch>>
}
