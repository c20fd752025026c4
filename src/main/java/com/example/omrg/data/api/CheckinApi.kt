/*
 * Retrofit declarations for event check-in, covering event and match lookups, check-in records and
 * status, performing a check-in, password verification, and applying for check-in access and
 * tracking that application.
 */
package com.example.omrg.data.api

import com.example.omrg.data.model.ApiResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Unlike AuthApi, these methods return bodies directly, so under Retrofit a non-2xx status throws
 * HttpException instead of returning a value. Null query arguments are left out of the URL, so
 * getCheckinMatches() with no arguments requests checkin/matches unfiltered, and
 * getApplicationStatus without eventId sends only phone.
 */
interface CheckinApi {

    /**
     * 获取公开赛事列表（用于签到申请选择赛事）
     * GET public/events-for-checkin-apply
     */
    @GET("public/events-for-checkin-apply")
    suspend fun getEventsForCheckinApply(): List<EventForCheckinApply>

    /**
     * 获取比赛签到详情（单场比赛的签到记录）
     * GET checkin/matches/{matchId}
     */
    @GET("checkin/matches/{matchId}")
    suspend fun getMatchCheckinDetail(
        @Path("matchId") matchId: String
    ): MatchCheckinDetail

    /**
     * 获取签到匹配列表（用于签到功能）
     * GET checkin/matches?tableNumber=&date=
     * 支持按桌号和日期筛选
     */
    @GET("checkin/matches")
    suspend fun getCheckinMatches(
        @Query("tableNumber") tableNumber: Int? = null,
        @Query("date") date: String? = null
    ): List<CheckinMatchItem>

    /**
     * 执行签到
     * POST checkin/matches/{matchId}/perform
     */
    @POST("checkin/matches/{matchId}/perform")
    suspend fun performCheckin(
        @Path("matchId") matchId: String,
        @Body request: PerformCheckinRequest
    ): ApiResponse<Unit>

    /**
     * 获取比赛签到状态
     * GET matches/{matchId}/checkin-status
     */
    @GET("matches/{matchId}/checkin-status")
    suspend fun getMatchCheckinStatus(
        @Path("matchId") matchId: String
    ): MatchCheckinDetail

    /**
     * 验证签到密码
     * POST public/verify-checkin-password
     */
    @POST("public/verify-checkin-password")
    suspend fun verifyCheckinPassword(
        @Body request: VerifyCheckinPasswordRequest
    ): ApiResponse<Unit>

    /**
     * 签到赛事申请
     * POST checkin/apply
     */
    @POST("checkin/apply")
    suspend fun applyAsCheckin(
        @Body request: CheckinApplyRequest
    ): ApiResponse<CheckinApplyResponse>

    /**
     * 查询签到申请状态
     * GET checkin/application-status?phone=&eventId=
     */
    @GET("checkin/application-status")
    suspend fun getApplicationStatus(
        @Query("phone") phone: String,
        @Query("eventId") eventId: String? = null
    ): ApiResponse<CheckinApplicationStatus>
}
