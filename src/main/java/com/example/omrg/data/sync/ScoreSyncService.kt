/*
 * Submits one cached referee score and maps the reply to a SyncResult in the same way as the
 * lineup service. scoreData is decoded into a ScoreSubmitPayload and posted for its matchId.
 * Success needs a successful HTTP status and a true body flag. Lookup and timeout failures become
 * NetworkError, and other exceptions become ServerError.
 */
package com.example.omrg.data.sync

import com.example.omrg.data.api.RefereeApi
import com.example.omrg.data.local.CachedScore
import com.example.omrg.data.model.ScoreSubmitPayload
import com.google.gson.Gson
import errors.describeError
import kotlinx.coroutines.CancellationException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 裁判积分同步服务
 *
 * 同步决策：
 *  - 网络异常 / 超时 → NetworkError
 *  - 接口返回失败或其他异常 → ServerError
 */
@Singleton
class ScoreSyncService @Inject constructor(
    private val refereeApi: RefereeApi,
    private val gson: Gson,
) {
    suspend fun syncScore(score: CachedScore): SyncResult = try {
        val payload = gson.fromJson(score.scoreData, ScoreSubmitPayload::class.java)
        val response = refereeApi.submitScore(score.matchId, payload)
        val body = response.body()
        if (response.isSuccessful && body?.success == true) {
            SyncResult.Success
        } else {
            SyncResult.ServerError(body?.message ?: "提交失败")
        }
    } catch (e: UnknownHostException) {
        SyncResult.NetworkError(describeError(e).first)
    } catch (e: SocketTimeoutException) {
        SyncResult.NetworkError(describeError(e).first)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        SyncResult.ServerError(e.message ?: "未知错误")
    }
}
