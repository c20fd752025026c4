package com.example.omrg.data.api

import com.example.omrg.data.model.AcquireLockRequest
import com.example.omrg.data.model.AcquireLockResponse
import com.example.omrg.data.model.HeartbeatRequest
import com.example.omrg.data.model.HeartbeatResponse
import com.example.omrg.data.model.LockStatusResponse
import com.example.omrg.data.model.ReleaseLockRequest
import com.example.omrg.data.model.ReleaseLockResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 排他锁管理 API
 *
 * 该接口提供排他锁的获取、心跳保持、释放和状态查询功能。
 */
interface ScoringLockApi {

    /**
     * 获取排他锁
     *
     * @param request 获取锁请求
     * @return 锁信息
     *
     * @see AcquireLockRequest 获取锁请求
     * @see AcquireLockResponse 获取锁响应数据
     */
    @POST("scoring-locks/acquire")
    suspend fun acquireLock(
        @Body request: AcquireLockRequest
    ): Response<AcquireLockResponse>

    /**
     * 发送锁心跳
     *
     * @param request 心跳请求
     * @return 心跳响应
     *
     * @see HeartbeatRequest 心跳请求
     * @see HeartbeatResponse 心跳响应数据
     */
    @POST("scoring-locks/heartbeat")
    suspend fun sendHeartbeat(
        @Body request: HeartbeatRequest
    ): Response<HeartbeatResponse>

    /**
     * 释放排他锁
     *
     * @param request 释放锁请求
     * @return 释放结果
     *
     * @see ReleaseLockRequest 释放锁请求
     * @see ReleaseLockResponse 释放锁响应数据
     */
    @POST("scoring-locks/release")
    suspend fun releaseLock(
        @Body request: ReleaseLockRequest
    ): Response<ReleaseLockResponse>

    /**
     * 查询锁状态
     *
     * 获取指定比赛的当前锁状态。
     *
     * @param matchId 比赛 ID
     * @return 锁状态信息
     *
     * @see LockStatusResponse 锁状态响应数据
     */
    @GET("scoring-locks")
    suspend fun getLockStatus(
        @Query("matchId") matchId: String
    ): Response<LockStatusResponse>
}
