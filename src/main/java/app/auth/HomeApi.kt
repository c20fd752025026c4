/*
 * Retrofit declarations for the home screen's GET endpoints; each returns a Response wrapper, so
 * the caller reads the HTTP status and body itself rather than getting an exception on non-2xx
 * replies.
 */
package app.auth

import com.example.omrg.data.model.EventProgressResponse
import com.example.omrg.data.model.HistoricalRecordResponse
import com.example.omrg.data.model.LiveMatchData
import com.example.omrg.data.model.UpcomingMatchResponse
import com.example.omrg.data.model.UserRoleContextResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeApi {
    
    @GET("home/role-context")
    suspend fun getRoleContext(): Response<UserRoleContextResponse>
    
    @GET("home/event-progress")
    suspend fun getEventProgress(
        @Query("eventIds") eventIds: String
    ): Response<List<EventProgressResponse>>
    
    @GET("home/historical-records")
    suspend fun getHistoricalRecords(): Response<List<HistoricalRecordResponse>>
    
    @GET("home/live-matches")
    suspend fun getLiveMatches(
        @Query("eventId") eventId: String?
    ): Response<List<LiveMatchData>>
    
    @GET("home/upcoming-matches")
    suspend fun getUpcomingMatches(): Response<List<UpcomingMatchResponse>>
}
