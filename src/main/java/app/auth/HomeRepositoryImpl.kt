/*
 * Fetches live matches, upcoming matches, event progress, historical records and the user's role
 * context from homeApi, and turns each HTTP outcome or thrown exception into a Result that carries
 * a user-facing message on failure. The four list methods follow one pattern: a 2xx body, or a
 * missing one, becomes a possibly empty collection, and a when on the status code sorts every
 * other code. The role-context path differs. It runs the call through RetryExecutor, stores each
 * 2xx or 404 answer in roleCacheManager, and falls back to that cache when the call throws or the
 * server answers 5xx. A successful role fetch also writes an entry to the shared SyncRegistry and
 * recomputes its pending count and overall state from every entry.
 */
package app.auth

import android.util.Log
import app.cache.HomeCacheDao
import app.profile.ProfileCache
import com.example.omrg.data.model.EventProgress
import com.example.omrg.data.model.EventProgressResponse
import com.example.omrg.data.model.HistoricalRecord
import com.example.omrg.data.model.HistoricalRecordResponse
import com.example.omrg.data.model.LiveMatchData
import com.example.omrg.data.model.UpcomingMatch
import com.example.omrg.data.model.UpcomingMatchResponse
import com.example.omrg.data.model.UserRoleContext
import com.example.omrg.data.model.UserRoleContextResponse
import com.google.gson.Gson
import data.sync.CacheMetadata
import data.sync.RetryExecutor
import data.sync.RetryPolicy
import data.sync.SyncRegistry
import data.sync.SyncState
import app.network.toSyncStatus
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Home-screen data source that turns each HTTP outcome into a Result. A 401 or a 5xx response is a
 * failure, and a 404 is an empty success. Thrown exceptions become failures carrying only the
 * message from toSyncStatus.
 */
class HomeRepositoryImpl(
    private val homeApi: HomeApi,
    homeCacheDao: HomeCacheDao,
    private val roleCacheManager: ProfileCache,
    gson: Gson,
) : HomeRepository {

    /**
     * eventId is passed to homeApi as given, null included.
     */
    override suspend fun getLiveMatches(eventId: String?): Result<List<LiveMatchData>> {
        Log.i("API", "[INFO] 请求: GET home/live-matches")
        return try {
            val response = homeApi.getLiveMatches(eventId)

            if (response.isSuccessful) {
                // A 2xx response with no body counts as an empty list rather than a failure, so
                // callers get a success with zero matches.
                val matches = response.body() ?: emptyList()
                Log.i("API", "[INFO] 响应: ${response.code()}，数据条数: ${matches.size}")
                Result.success(matches)
            } else {
                // Only non-2xx codes reach here. A 404 means no data and succeeds with an empty
                // list, while a code such as 403 falls to the else branch and returns the
                // method-specific failure message.
                when (response.code()) {
                    401 -> {
                        Log.e("API", "[ERROR] 请求失败: home/live-matches，状态码: 401，错误: 登录已过期，请重新登录后再试")
                        Result.failure(Exception("登录已过期，请重新登录后再试"))
                    }
                    404 -> {
                        Log.i("API", "[INFO] 响应: 404，数据条数: 0")
                        Result.success(emptyList())
                    }
                    in 500..599 -> {
                        Log.e("API", "[ERROR] 请求失败: home/live-matches，状态码: ${response.code()}，错误: 服务器错误")
                        Result.failure(Exception("服务器繁忙，请稍后重试"))
                    }
                    else -> {
                        Log.e("API", "[ERROR] 请求失败: home/live-matches，状态码: ${response.code()}，错误: 未知错误")
                        Result.failure(Exception("获取实时比赛失败"))
                    }
                }
            }
        } catch (e: Exception) {
            // The returned Exception gets no cause attached, so the original exception type and
            // stack trace appear only in this log entry.
            Log.e("Network", "[ERROR] 获取实时比赛失败", e)
            val syncError = e.toSyncStatus()
            Result.failure(Exception(syncError.message))
        }
    }

    override suspend fun getUpcomingMatches(): Result<List<UpcomingMatch>> {
        Log.i("API", "[INFO] 请求: GET home/upcoming-matches")
        return try {
            val response = homeApi.getUpcomingMatches()

            if (response.isSuccessful) {
                val responses = response.body() ?: emptyList()
                Log.i("API", "[INFO] 响应: ${response.code()}，数据条数: ${responses.size}")
                // mapNotNull drops every entry whose conversion returns null, so the result can be
                // shorter than the count logged above. For example, 5 responses with 2
                // unconvertible ones give 3 matches.
                val matches = responses.mapNotNull { it.toUpcomingMatch() }
                Result.success(matches)
            } else {
                when (response.code()) {
                    401 -> {
                        Log.e("API", "[ERROR] 请求失败: home/upcoming-matches，状态码: 401，错误: 登录已过期，请重新登录后再试")
                        Result.failure(Exception("登录已过期，请重新登录后再试"))
                    }
                    404 -> {
                        Log.i("API", "[INFO] 响应: 404，数据条数: 0")
                        Result.success(emptyList())
                    }
                    in 500..599 -> {
                        Log.e("API", "[ERROR] 请求失败: home/upcoming-matches，状态码: ${response.code()}，错误: 服务器错误")
                        Result.failure(Exception("服务器繁忙，请稍后重试"))
                    }
                    else -> {
                        Log.e("API", "[ERROR] 请求失败: home/upcoming-matches，状态码: ${response.code()}，错误: 未知错误")
                        Result.failure(Exception("获取即将开始的比赛失败"))
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("Network", "[ERROR] 获取即将开始的比赛失败", e)
            val syncError = e.toSyncStatus()
            Result.failure(Exception(syncError.message))
        }
    }

    override suspend fun getEventProgress(eventIds: ArrayList<String>): Result<Map<String, EventProgress>> {
        // With no event IDs the method returns an empty map without logging or calling the API.
        if (eventIds.isEmpty()) {
            return Result.success(emptyMap())
        }

        Log.i("API", "[INFO] 请求: GET home/event-progress")
        return try {
            // All IDs go out as one comma-joined parameter, so ["e1", "e2"] becomes "e1,e2".
            val response = homeApi.getEventProgress(eventIds.joinToString(","))

            if (response.isSuccessful) {
                val responses = response.body() ?: emptyList()
                Log.i("API", "[INFO] 响应: ${response.code()}，数据条数: ${responses.size}")
                // associate keys each progress by its eventId. If the server sends the same
                // eventId twice, the later entry replaces the earlier one, and IDs the server
                // omits are simply absent from the map.
                val progressMap = responses.associate { it.eventId to it.toEventProgress() }
                Result.success(progressMap)
            } else {
                when (response.code()) {
                    401 -> {
                        Log.e("API", "[ERROR] 请求失败: home/event-progress，状态码: 401，错误: 登录已过期，请重新登录后再试")
                        Result.failure(Exception("登录已过期，请重新登录后再试"))
                    }
                    404 -> {
                        Log.i("API", "[INFO] 响应: 404，数据条数: 0")
                        Result.success(emptyMap())
                    }
                    in 500..599 -> {
                        Log.e("API", "[ERROR] 请求失败: home/event-progress，状态码: ${response.code()}，错误: 服务器错误")
                        Result.failure(Exception("服务器繁忙，请稍后重试"))
                    }
                    else -> {
                        Log.e("API", "[ERROR] 请求失败: home/event-progress，状态码: ${response.code()}，错误: 未知错误")
                        Result.failure(Exception("获取赛事进度失败"))
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("Network", "[ERROR] 获取赛事进度失败", e)
            val syncError = e.toSyncStatus()
            Result.failure(Exception(syncError.message))
        }
    }

    override suspend fun getHistoricalRecords(): Result<List<HistoricalRecord>> {
        Log.i("API", "[INFO] 请求: GET home/historical-records")
        return try {
            val response = homeApi.getHistoricalRecords()

            if (response.isSuccessful) {
                val records = response.body() ?: emptyList()
                Log.i("API", "[INFO] 响应: ${response.code()}，数据条数: ${records.size}")
                // This path uses map rather than mapNotNull, so every record yields one
                // HistoricalRecord and the list size equals the logged count.
                Result.success(records.map { it.toHistoricalRecord() })
            } else {
                when (response.code()) {
                    401 -> {
                        Log.e("API", "[ERROR] 请求失败: home/historical-records，状态码: 401，错误: 未授权")
                        Result.failure(Exception("登录已过期，请重新登录后再试"))
                    }
                    404 -> {
                        Log.i("API", "[INFO] 响应: 404，数据条数: 0")
                        Result.success(emptyList())
                    }
                    in 500..599 -> {
                        Log.e("API", "[ERROR] 请求失败: home/historical-records，状态码: ${response.code()}，错误: 服务器错误")
                        Result.failure(Exception("服务器繁忙，请稍后重试"))
                    }
                    else -> {
                        Log.e("API", "[ERROR] 请求失败: home/historical-records，状态码: ${response.code()}，错误: 未知错误")
                        Result.failure(Exception("获取历史记录失败"))
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("Network", "[ERROR] 获取历史记录失败", e)
            val syncError = e.toSyncStatus()
            Result.failure(Exception(syncError.message))
        }
    }

    override suspend fun getRoleContext(): Result<UserRoleContext> {
        Log.i("API", "[INFO] 请求: GET home/role-context")
        // Only the role-context call goes through RetryExecutor, with a default RetryPolicy. The
        // result holds either the returned Response or an exception.
        val result = RetryExecutor.executeWithRetry(RetryPolicy()) { homeApi.getRoleContext() }
        // On success the elvis returns early through handleRoleContextResponse, which still checks
        // the status code, because a non-2xx Response counts as a success at this level.
        val originalError = result.exceptionOrNull()
            ?: return handleRoleContextResponse(result.getOrThrow())
        Log.e("Network", "[ERROR] 获取用户角色上下文失败，尝试使用缓存", originalError)
        // The context that handleRoleContextResponse cached on an earlier 2xx or 404 answer is
        // served here in place of an error.
        val cached = roleCacheManager.cachedRoleContext()
        return if (cached != null) {
            Log.i("Sync", "[INFO] 使用缓存的角色上下文")
            Result.success(cached)
        } else {
            // Order matters here. SocketTimeoutException and UnknownHostException are both
            // IOException subclasses, so they must be tested before the generic IOException
            // branch. Inside that branch, a message containing both "timeout" and "connection" is
            // reported as a timeout, because that test comes first.
            val errorMsg = when (originalError) {
                is SocketTimeoutException -> "网络请求超时"
                is UnknownHostException -> "无法连接服务器，请检查网络设置"
                is IOException -> when {
                    originalError.message?.lowercase()?.contains("timeout") == true -> "网络请求超时"
                    originalError.message?.lowercase()?.contains("connection") == true -> "网络连接失败，请检查网络"
                    else -> "网络请求异常"
                }
                else -> originalError.message ?: "未知错误"
            }
            Result.failure(Exception(errorMsg))
        }
    }

    private suspend fun handleRoleContextResponse(response: Response<UserRoleContextResponse>): Result<UserRoleContext> {
        // The code needs both a 2xx status and a non-null body. A 200 with no body drops to the
        // else branch, and since 200 matches none of the listed codes, it returns the generic role
        // failure.
        return if (response.isSuccessful && response.body() != null) {
            val data = response.body()!!
            Log.i("API", "[INFO] 响应: ${response.code()}")
            val cacheKey = "user_role_context"
            val newCache = SyncRegistry.cache
            // This overwrites the registry entry for this key. It is cached now and expires one
            // hour later (now + 3,600,000 ms).
            newCache[cacheKey] = CacheMetadata(
                expiresAt = System.currentTimeMillis() + 60L * 60L * 1000L,
                syncState = SyncState.SYNCED
            )
            // pendingCount is recomputed over every registry entry, not just this key, and counts
            // both PENDING and FAILED. For example, entries {SYNCED, PENDING, FAILED} give 2.
            SyncRegistry.pendingCount.value = newCache.values.count {
                it.syncState == SyncState.PENDING || it.syncState == SyncState.FAILED
            }
            // The overall state is the first state present in the order SYNCING, FAILED, PENDING,
            // STALE. For example, {FAILED, PENDING, SYNCED} yields FAILED, and an all-SYNCED map
            // yields SYNCED.
            SyncRegistry.syncState.value = when {
                newCache.values.any { it.syncState == SyncState.SYNCING } -> SyncState.SYNCING
                newCache.values.any { it.syncState == SyncState.FAILED } -> SyncState.FAILED
                newCache.values.any { it.syncState == SyncState.PENDING } -> SyncState.PENDING
                newCache.values.any { it.syncState == SyncState.STALE } -> SyncState.STALE
                else -> SyncState.SYNCED
            }
            val activeEvents = data.activeEvents.map { it.toEventRoleInfo() }
            val endedEvents = data.endedEvents.map { it.toEventRoleInfo() }
            val context = UserRoleContext.Success(
                activeEvents = activeEvents,
                endedEvents = endedEvents
            )
            // Saving here lets getRoleContext and the 5xx branch below answer from cache when a
            // later call fails.
            roleCacheManager.cacheRoleContext(context)
            Result.success(context)
        } else {
            when (response.code()) {
                401 -> {
                    Log.e("API", "[ERROR] 请求失败: home/role-context，状态码: 401，错误: 未授权")
                    // A 401 removes the cached context that the exception and 5xx fallbacks read,
                    // then reports the expired login.
                    roleCacheManager.clearRoleContext()
                    Result.failure(Exception("登录已过期，请重新登录后再试"))
                }
                404 -> {
                    Log.i("API", "[INFO] 响应: 404，数据条数: 0")
                    // A 404 is treated as a user with no events. Caching this empty context means
                    // later failures fall back to it rather than to an older, non-empty one.
                    val context = UserRoleContext.Success(activeEvents = emptyList(), endedEvents = emptyList())
                    roleCacheManager.cacheRoleContext(context)
                    Result.success(context)
                }
                in 500..599 -> {
                    Log.e("API", "[ERROR] 请求失败: home/role-context，状态码: ${response.code()}，错误: 服务器错误")
                    // Only this method turns a 5xx into a success, and only when a cached context
                    // exists. The four list methods return a failure on any 5xx.
                    val cached = roleCacheManager.cachedRoleContext()
                    if (cached != null) {
                        Log.i("Sync", "[INFO] 服务器错误，使用缓存的角色上下文")
                        Result.success(cached)
                    } else {
                        Result.failure(Exception("服务器繁忙，请稍后重试"))
                    }
                }
                else -> {
                    // Other codes, such as 403, neither read nor change the cache.
                    Log.e("API", "[ERROR] 请求失败: home/role-context，状态码: ${response.code()}，错误: 未知错误")
                    Result.failure(Exception("获取角色信息失败"))
                }
            }
        }
    }
}
