/*
 * Declares suspend calls for live and upcoming matches, event progress, historical records and the
 * user's role context; each returns a Result, so failures come back as values, and live matches
 * accept a null eventId.
 */
package app.auth

import com.example.omrg.data.model.EventProgress
import com.example.omrg.data.model.HistoricalRecord
import com.example.omrg.data.model.LiveMatchData
import com.example.omrg.data.model.UpcomingMatch
import com.example.omrg.data.model.UserRoleContext

interface HomeRepository {
    suspend fun getLiveMatches(eventId: String?): Result<List<LiveMatchData>>
    suspend fun getUpcomingMatches(): Result<List<UpcomingMatch>>
    suspend fun getEventProgress(eventIds: ArrayList<String>): Result<Map<String, EventProgress>>
    suspend fun getHistoricalRecords(): Result<List<HistoricalRecord>>
    suspend fun getRoleContext(): Result<UserRoleContext>
}
