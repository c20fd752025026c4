/*
 * Declares the Retrofit HTTP endpoints for the team-leader workflow: listing events and their
 * teams, verifying an event password, applying as leader and checking that application, then
 * working with the leader's teams, matches, athletes and match lineups. Each call is a suspend
 * function returning a Retrofit Response, so callers check the status code and read the body
 * themselves. Relative paths resolve against the Retrofit base URL.
 */
package com.example.omrg.data.api

import com.example.omrg.data.model.Athlete
import com.example.omrg.data.model.BaseResponse
import com.example.omrg.data.model.EventForLeaderApply
import com.example.omrg.data.model.LeaderApplyRequest
import com.example.omrg.data.model.LeaderApplyResponse
import com.example.omrg.data.model.LeaderInfo
import com.example.omrg.data.model.LeaderTeamInfo
import com.example.omrg.data.model.LeaderTodoResponse
import com.example.omrg.data.model.LineupSubmission
import com.example.omrg.data.model.TeamForApply
import com.example.omrg.data.model.TeamMatch

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Leader & Lineup Management API (领队和排表管理接口)
 */
interface LeaderApi {

    // ==========================================
    // Event & Team Apply APIs (赛事和队伍接口)
    // ==========================================

    @GET("public/events-for-leader-apply")
    suspend fun getEventsForLeaderApply(): Response<List<EventForLeaderApply>>

    /**
     * The eventId is sent as a query parameter, so callers pass the id of an event from the event
     * list.
     */
    @GET("public/teams-for-apply")
    suspend fun getTeamsForApply(@Query("eventId") eventId: String): Response<List<TeamForApply>>

    /**
     * The request object is sent as the POST body through Retrofit's configured converter.
     */
    @POST("public/verify-event-password")
    suspend fun verifyEventPassword(@Body request: VerifyPasswordRequest): Response<VerifyPasswordResponse>

    // ==========================================
    // Leader Apply APIs (领队申请接口)
    // ==========================================

    @POST("leader/apply")
    suspend fun applyAsLeader(@Body request: LeaderApplyRequest): Response<LeaderApplyResponse>

    /**
     * The status is looked up by phone, event and team together, and all three are required
     * non-null query values.
     */
    @GET("leader/application-status")
    suspend fun getApplicationStatus(
        @Query("phone") phone: String,
        @Query("eventId") eventId: String,
        @Query("teamId") teamId: String
    ): Response<LeaderApplicationStatusResponse>

    // ==========================================
    // Leader Team Management APIs (领队队伍管理接口)
    // ==========================================

    @GET("leaders/me")
    suspend fun getLeaderInfo(): Response<LeaderInfo>

    /**
     * Takes no id and returns a list, so one leader can have several team entries.
     */
    @GET("leaders/me/team-info")
    suspend fun getLeaderTeamInfo(): Response<List<LeaderTeamInfo>>

    // Team Matches & Lineup APIs (对阵和排表接口)
    @GET("leaders/me/team-matches")
    suspend fun getMyTeamMatches(
        @Query("eventId") eventId: String? = null,
        @Query("status") status: String? = null  // 可选筛选
    ): Response<List<TeamMatch>>

    /**
     * When teamId is null, Retrofit leaves that query parameter out of the URL.
     */
    @GET("team-matches/{matchId}/lineup")
    suspend fun getSubmittedLineup(
        @Path("matchId") matchId: String,
        @Query("teamId") teamId: String? = null
    ): Response<LineupSubmission>

    @GET("teams/{teamId}/athletes")
    suspend fun getTeamAthletes(@Path("teamId") teamId: String): Response<List<Athlete>>

    /**
     * Takes the same path and body as submitLineup and differs only in the final path segment.
     */
    @POST("team-matches/{matchId}/lineup/draft")
    suspend fun saveLineupDraft(
        @Path("matchId") matchId: String,
        @Body submission: LineupSubmission
    ): Response<BaseResponse>

    @POST("team-matches/{matchId}/lineup/submit")
    suspend fun submitLineup(
        @Path("matchId") matchId: String,
        @Body submission: LineupSubmission
    ): Response<BaseResponse>

    @GET("team-matches/{matchId}/detail")
    suspend fun getTeamMatchDetail(@Path("matchId") matchId: String): Response<TeamMatch>

    /**
     * Returns a list of to-do entries for the leader, with no filter parameters.
     */
    @GET("leaders/me/todos")
    suspend fun getLeaderTodos(): Response<List<LeaderTodoResponse>>
}
