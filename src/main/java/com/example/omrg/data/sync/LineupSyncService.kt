/*
 * Submits one cached lineup to the leader API and turns each outcome into a SyncResult. The stored
 * detailsJson is decoded into a LineupSubmission and sent to the draft or final endpoint,
 * depending on isDraft. Host-lookup and timeout errors become NetworkError, using the first part
 * of describeError's result. Other exceptions become ServerError.
 */
package com.example.omrg.data.sync

import com.example.omrg.data.api.LeaderApi
import com.example.omrg.data.local.CachedLineup
import com.example.omrg.data.model.LineupSubmission
import com.google.gson.Gson
import errors.describeError
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 主帅阵容同步服务
 *
 * 逻辑与 [ScoreSyncService] 对称：
 *  - 网络异常 / 超时 → NetworkError
 *  - 接口返回失败或其他异常 → ServerError
 *
 * `CachedLineup.detailsJson` 为 `LineupSubmission` 的 JSON 序列化，
 * 同步时直接 gson 反序列化回对象提交；草稿走 saveLineupDraft，否则走 submitLineup。
 */
@Singleton
class LineupSyncService @Inject constructor(
    private val leaderApi: LeaderApi,
    private val gson: Gson,
) {
    suspend fun syncLineup(lineup: CachedLineup): SyncResult = try {
        val payload = gson.fromJson(lineup.detailsJson, LineupSubmission::class.java)
        val response = if (lineup.isDraft) {
            leaderApi.saveLineupDraft(lineup.matchId, payload)
        } else {
            leaderApi.submitLineup(lineup.matchId, payload)
        }
        val body = response.body()
        // Both checks must hold. A 2xx reply with a null body or success false still yields
        // ServerError, using the body's message or the fixed fallback text.
        if (response.isSuccessful && body?.success == true) {
            SyncResult.Success
        } else {
            SyncResult.ServerError(body?.message ?: "提交失败")
        }
    } catch (e: UnknownHostException) {
        SyncResult.NetworkError(describeError(e).first)
    } catch (e: SocketTimeoutException) {
        SyncResult.NetworkError(describeError(e).first)
    } catch (e: Exception) {
        SyncResult.ServerError(e.message ?: "未知错误")
    }
}
