package com.example.omrg.data.api

import com.example.omrg.data.model.ApplicationStatusResponse
import com.example.omrg.data.model.BaseResponse
import com.example.omrg.data.model.EventForRefereeApply
import com.example.omrg.data.model.MatchDetail
import com.example.omrg.data.model.MatchSummary
import com.example.omrg.data.model.RefereeApplyRequest
import com.example.omrg.data.model.RefereeApplyResponse
import com.example.omrg.data.model.RefereeTodoResponse
import com.example.omrg.data.model.ScoreSubmitPayload
import com.example.omrg.data.model.TeamDetailScorePayload
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * 裁判相关 API
 *
 * ## 接口路径：
 * - POST referee/apply                    — 提交裁判申请
 * - GET  referee/apply/status              — 查询申请状态
 * - GET  public/events-for-referee-apply   — 获取可申请裁判的赛事列表
 * - GET  referees/me/todos                 — 获取待办事项
 * - GET  referees/me/today-matches         — 获取今日比赛
 * - GET  referees/me/matches               — 获取我的比赛列表
 * - GET  matches/{matchId}                  — 获取比赛详情
 * - POST matches/{matchId}/scores           — 提交中间比分
 * - POST matches/{matchId}/submit           — 提交最终比分并完赛
 * - PUT  matches/{matchId}/status           — 更新比赛状态
 * - POST team-match-details/{detailId}/score — 团体赛详情比分录入
 * - DELETE matches/{matchId}/scores         — 清除比赛比分
 *
 * @see MatchSummary 比赛汇总信息
 * @see MatchDetail 比赛详情模型
 */
interface RefereeApi {

    /**
     * 提交裁判申请
     *
     * @param request 裁判申请请求体
     * @return 裁判申请响应
     *
     * @see RefereeApplyRequest 请求参数
     * @see RefereeApplyResponse 响应数据
     */
    @retrofit2.http.POST("referee/apply")
    suspend fun applyAsReferee(
        @retrofit2.http.Body request: RefereeApplyRequest
    ): Response<RefereeApplyResponse>

    /**
     * 查询裁判申请状态
     *
     * @param phone 手机号
     * @param inviteCode 邀请码（可选）
     * @return 申请状态响应
     *
     * @see ApplicationStatusResponse 状态响应数据
     */
    @retrofit2.http.GET("referee/apply/status")
    suspend fun getApplicationStatus(
        @retrofit2.http.Query("phone") phone: String?,
        @retrofit2.http.Query("inviteCode") inviteCode: String? = null
    ): Response<ApplicationStatusResponse>

    /**
     * 获取可申请裁判的赛事列表
     *
     * @return 赛事列表
     *
     * @see EventForRefereeApply 精简赛事模型
     */
    @retrofit2.http.GET("public/events-for-referee-apply")
    suspend fun getEventsForRefereeApply(): Response<List<EventForRefereeApply>>

    /**
     * 获取待办事项列表
     *
     * @return 待办事项列表
     *
     * @see RefereeTodoResponse TODO 项模型
     */
    @GET("referees/me/todos")
    suspend fun getRefereeTodos(): Response<List<RefereeTodoResponse>>

    /**
     * 获取今日比赛列表
     *
     * @return 今日比赛列表
     *
     * @see MatchSummary 比赛汇总模型
     */
    @GET("referees/me/today-matches")
    suspend fun getTodayMatches(): Response<List<MatchSummary>>

    /**
     * 获取我的比赛列表
     *
     * 支持按赛事 ID 和日期过滤。
     *
     * @param eventId 赛事 ID（可选）
     * @param date 日期过滤（可选）
     * @return 比赛汇总列表
     *
     * @see MatchSummary 比赛汇总模型
     */
    @GET("referees/me/matches")
    suspend fun getMyMatches(
        @retrofit2.http.Query("eventId") eventId: String? = null,
        @retrofit2.http.Query("date") date: String? = null
    ): Response<List<MatchSummary>>

    /**
     * 获取比赛详情
     *
     * @param matchId 比赛 ID
     * @return 比赛详情信息
     *
     * @see MatchDetail 比赛详情模型
     */
    @GET("matches/{matchId}")
    suspend fun getMatchDetail(
        @Path("matchId") matchId: String
    ): Response<MatchDetail>

    /**
     * 提交中间比分
     *
     * @param matchId 比赛 ID
     * @param payload 比分数据
     * @return 更新结果
     *
     * @see ScoreSubmitPayload 比分提交 DTO
     */
    @POST("matches/{matchId}/scores")
    suspend fun submitScore(
        @Path("matchId") matchId: String,
        @retrofit2.http.Body payload: ScoreSubmitPayload
    ): Response<BaseResponse>

    /**
     * 提交最终比分并完赛
     *
     * @param matchId 比赛 ID
     * @param payload 比分数据
     * @return 更新结果
     *
     * @see ScoreSubmitPayload 比分提交 DTO
     */
    @POST("matches/{matchId}/submit")
    suspend fun submitFinalScore(
        @Path("matchId") matchId: String,
        @retrofit2.http.Body payload: ScoreSubmitPayload
    ): Response<BaseResponse>

    /**
     * 更新比赛状态
     *
     * @param matchId 比赛 ID
     * @param request 状态更新请求，含 status 字段
     * @return 更新结果
     *
     * @see MatchStatusRequest 状态更新请求
     */
    @PUT("matches/{matchId}/status")
    suspend fun updateMatchStatus(
        @Path("matchId") matchId: String,
        @retrofit2.http.Body request: MatchStatusRequest
    ): Response<BaseResponse>

    /**
     * 团体赛详情比分录入
     *
     * @param detailId 团体赛详情 ID
     * @param payload 详情比分数据
     * @return 更新结果
     *
     * @see TeamDetailScorePayload 详情比分 DTO
     */
    @POST("team-match-details/{detailId}/score")
    suspend fun submitTeamDetailScore(
        @Path("detailId") detailId: String,
        @retrofit2.http.Body payload: TeamDetailScorePayload
    ): Response<BaseResponse>

    /**
     * 清除比赛比分
     *
     * @param matchId 比赛 ID
     * @return 操作结果
     */
    @DELETE("matches/{matchId}/scores")
    suspend fun clearScore(
        @Path("matchId") matchId: String
    ): Response<BaseResponse>
}
