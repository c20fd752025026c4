/*
 * Declares Retrofit GET endpoints that read published event data: the event list, one event, and
 * per-event schedules, standings, scores, schedule, results, team details and draw, plus a sync
 * token. Each call is a suspend function returning a raw Retrofit Response, so callers must check
 * the status and body themselves. Seven of the per-event calls share the optional nocache and _ts
 * query parameters.
 */
package com.example.omrg.data.api

import com.example.omrg.data.model.DrawResponse
import com.example.omrg.data.model.PublishedEvent
import com.example.omrg.data.model.ResultsResponse
import com.example.omrg.data.model.ScheduleResponse
import com.example.omrg.data.model.SchedulesResponse
import com.example.omrg.data.model.ScoresResponse
import com.example.omrg.data.model.StandingsResponse
import com.example.omrg.data.model.SyncTokenResponse
import com.example.omrg.data.model.TeamDetailsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ResultsApi {
    
    /**
     * Returns a bare list of events with no wrapper object.
     */
    @GET("published-events")
    suspend fun getPublishedEvents(): Response<List<PublishedEvent>>

    @GET("published-events/{eventId}")
    suspend fun getEventDetail(@Path("eventId") eventId: String): Response<PublishedEvent>

    @GET("published-events/{eventId}/schedules")
    suspend fun getEventSchedules(
        @Path("eventId") eventId: String,
        @Query("nocache") nocache: Int? = null,
        @Query("_ts") ts: Long? = null
    ): Response<SchedulesResponse>

    /**
     * Takes only the event ID, with no nocache or _ts parameters, unlike the data calls around it.
     */
    @GET("published-events/{eventId}/sync-token")
    suspend fun getSyncToken(@Path("eventId") eventId: String): Response<SyncTokenResponse>

    @GET("published-events/{eventId}/standings")
    suspend fun getEventStandings(
        @Path("eventId") eventId: String,
        @Query("nocache") nocache: Int? = null,
        @Query("_ts") ts: Long? = null
    ): Response<StandingsResponse>

    @GET("published-events/{eventId}/scores")
    suspend fun getEventScores(
        @Path("eventId") eventId: String,
        @Query("nocache") nocache: Int? = null,
        @Query("_ts") ts: Long? = null
    ): Response<ScoresResponse>

    /**
     * Singular "schedule" path, separate from the plural "schedules" call above; it returns
     * ScheduleResponse rather than SchedulesResponse.
     */
    @GET("published-events/{eventId}/schedule")
    suspend fun getEventSchedule(
        @Path("eventId") eventId: String,
        @Query("nocache") nocache: Int? = null,
        @Query("_ts") ts: Long? = null
    ): Response<ScheduleResponse>

    @GET("published-events/{eventId}/results")
    suspend fun getEventResults(
        @Path("eventId") eventId: String,
        @Query("nocache") nocache: Int? = null,
        @Query("_ts") ts: Long? = null
    ): Response<ResultsResponse>

    /**
     * The path segment is team_details with an underscore, not a hyphen.
     */
    @GET("published-events/{eventId}/team_details")
    suspend fun getEventTeamDetails(
        @Path("eventId") eventId: String,
        @Query("nocache") nocache: Int? = null,
        @Query("_ts") ts: Long? = null
    ): Response<TeamDetailsResponse>

    @GET("published-events/{eventId}/draw")
    suspend fun getEventDraw(
        @Path("eventId") eventId: String,
        @Query("nocache") nocache: Int? = null,
        @Query("_ts") ts: Long? = null
    ): Response<DrawResponse>
}
