/*
 * Wraps each leader-side call on LeaderApi in a Kotlin Result, turning HTTP status codes and
 * thrown exceptions into user-facing Chinese messages that callers can show as they are. The read
 * methods share one pattern: log the request, call the API, branch on success, 401, 404, 5xx or
 * other, and in the catch route the exception through toSyncStatus. The two lineup writers add an
 * offline path. When the call throws an IOException, the submission is serialized with Gson and
 * stored through CachedLineupDao, and the method reports success instead of failure.
 */
package app.auth

import android.util.Log
import app.cache.CachedLineupDao
import app.cache.SyncStatus as CacheSyncStatus
import app.network.toSyncStatus
import data.sync.SyncStatus
import com.example.omrg.data.api.LeaderApi
import com.example.omrg.data.local.CachedLineup
import com.example.omrg.data.model.Athlete
import com.example.omrg.data.model.LeaderInfo
import com.example.omrg.data.model.LeaderTeamInfo
import com.example.omrg.data.model.LeaderTodo
import com.example.omrg.data.model.LineupPosition
import com.example.omrg.data.model.LineupSubmission
import com.example.omrg.data.model.TeamMatch
import com.google.gson.Gson
import java.io.IOException

/**
 * 领队角色数据仓库
 *
 * 所有方法返回 Result 类型。
 */
class LeaderRepository(
    private val leaderApi: LeaderApi,
    private val cachedLineupDao: CachedLineupDao,
    private val gson: Gson
) {

    /**
     * Unlike the list fetches, a 404 here is a failure, because there is no empty LeaderInfo to
     * return. A 2xx with a null body also fails: it matches none of the code branches, so a 204
     * with no content lands in the else branch with "获取领队信息失败".
     */
    @JvmName("fetchLeaderInfo")
    suspend fun fetchLeaderInfo(): Result<LeaderInfo> {
        Log.i("API", "[INFO] 请求: GET leaders/me")
        return try {
            val response = leaderApi.getLeaderInfo()

            // Branch order matters, since the success check must run before the code checks. A 2xx
            // code never equals 401, 404 or 5xx, so the only successes that fall through are those
            // with a null body.
            when {
                response.isSuccessful && response.body() != null -> {
                    Log.i("API", "[INFO] 响应: ${response.code()}")
                    Result.success(response.body()!!)
                }

                response.code() == 401 -> {
                    Log.e("API", "[ERROR] 请求失败: leaders/me，状态码: ${response.code()}，错误: 未授权")
                    Result.failure(Exception("登录已过期，请重新登录后再试"))
                }

                response.code() == 404 -> {
                    Log.e("API", "[ERROR] 请求失败: leaders/me，状态码: ${response.code()}，错误: 领队信息不存在")
                    Result.failure(Exception("获取领队信息失败，您可能还不是领队"))
                }

                response.code() in 500..599 -> {
                    Log.e("API", "[ERROR] 请求失败: leaders/me，状态码: ${response.code()}，错误: 服务器错误")
                    Result.failure(Exception("服务器繁忙，请稍后重试"))
                }

                else -> {
                    Log.e("API", "[ERROR] 请求失败: leaders/me，状态码: ${response.code()}，错误: 未知错误")
                    Result.failure(Exception("获取领队信息失败"))
                }
            }
        } catch (e: Exception) {
            Log.e("Network", "[ERROR] 获取领队信息失败", e)
            val syncStatus = e.toSyncStatus()
            // The Unauthorized text is kept identical to the 401 branch, so the user sees the same
            // message whether expiry shows up as a status code or as an exception. Every other
            // status passes its own message through.
            val errorMessage = when (syncStatus) {
                is SyncStatus.Unauthorized -> "登录已过期，请重新登录后再试"
                else -> syncStatus.message
            }
            Result.failure(Exception(errorMessage))
        }
    }

    /**
     * 获取领队队伍信息列表
     *
     * ## 返回
     * - 成功：返回队伍信息列表
     * - 401：未授权
     * - 404：返回空列表
     * - 500..599：服务器错误
     */
    @JvmName("fetchLeaderTeamInfo")
    suspend fun fetchLeaderTeamInfo(): Result<List<LeaderTeamInfo>> {
        Log.i("API", "[INFO] 请求: GET leaders/me/team-info")
        return try {
            val response = leaderApi.getLeaderTeamInfo()

            when {
                // Any 2xx counts as success here, and a missing body is treated as an empty list
                // rather than an error.
                response.isSuccessful -> {
                    val body = response.body() ?: emptyList()
                    Log.i("API", "[INFO] 响应: ${response.code()}，数据条数: ${body.size}")
                    Result.success(body)
                }

                response.code() == 401 -> {
                    Log.e("API", "[ERROR] 请求失败: leaders/me/team-info，状态码: ${response.code()}，错误: 未授权")
                    Result.failure(Exception("登录已过期，请重新登录后再试"))
                }

                // A 404 means the leader has no teams yet, so it yields an empty successful list
                // instead of a failure.
                response.code() == 404 -> {
                    Log.i("API", "[INFO] 响应: 404，数据条数: 0")
                    Result.success(emptyList())
                }

                response.code() in 500..599 -> {
                    Log.e("API", "[ERROR] 请求失败: leaders/me/team-info，状态码: ${response.code()}，错误: 服务器错误")
                    Result.failure(Exception("服务器繁忙，请稍后重试"))
                }

                else -> {
                    Log.e("API", "[ERROR] 请求失败: leaders/me/team-info，状态码: ${response.code()}，错误: 未知错误")
                    Result.failure(Exception("获取队伍信息失败"))
                }
            }
        } catch (e: Exception) {
            Log.e("Network", "[ERROR] 获取领队队伍信息失败", e)
            // An exception that toSyncStatus maps to Idle is reported as an empty successful list,
            // so the caller shows nothing rather than an error.
            when (val syncStatus = e.toSyncStatus()) {
                is SyncStatus.Idle -> Result.success(emptyList())
                is SyncStatus.Unauthorized -> Result.failure(Exception("登录已过期，请重新登录后再试"))
                else -> Result.failure(Exception(syncStatus.message))
            }
        }
    }

    /**
     * 获取领队待办列表
     *
     * ## GET leaders/me/todos
     *
     * ## 排序
     * 按赛事分组，组内按截止时间排序。
     */
    @JvmName("fetchLeaderTodos")
    suspend fun fetchLeaderTodos(): Result<Map<String, List<LeaderTodo>>> {
        Log.i("API", "[INFO] 请求: GET leaders/me/todos")
        return try {
            val response = leaderApi.getLeaderTodos()

            when {
                response.isSuccessful -> {
                    val dtos = response.body() ?: emptyList()
                    Log.i("API", "[INFO] 响应: ${response.code()}，数据条数: ${dtos.size}")
                    // Sorting before grouping matters, because groupBy keeps the incoming order
                    // inside each group and orders its keys by first appearance. For example,
                    // A(event1, deadline 3), B(event2, 1) and C(event1, 2) sort to B, C, A, which
                    // gives {event2: [B], event1: [C, A]}.
                    val todos = dtos.map { it.toLeaderTodo() }.sortedBy { it.deadline }
                    Result.success(todos.groupBy { it.eventId })
                }

                response.code() == 401 -> {
                    Log.e("API", "[ERROR] 请求失败: leaders/me/todos，状态码: ${response.code()}，错误: 未授权")
                    Result.failure(Exception("登录已过期，请重新登录后再试"))
                }

                response.code() == 404 -> {
                    Log.i("API", "[INFO] 响应: 404，数据条数: 0")
                    Result.success(emptyMap())
                }

                response.code() in 500..599 -> {
                    Log.e("API", "[ERROR] 请求失败: leaders/me/todos，状态码: ${response.code()}，错误: 服务器错误")
                    Result.failure(Exception("服务器繁忙，请稍后重试"))
                }

                else -> {
                    Log.e("API", "[ERROR] 请求失败: leaders/me/todos，状态码: ${response.code()}，错误: 未知错误")
                    Result.failure(Exception("获取待办列表失败"))
                }
            }
        } catch (e: Exception) {
            Log.e("Network", "[ERROR] 获取领队待办失败", e)
            // Same exception mapping as the team-info fetch, except the empty value for Idle is an
            // empty map.
            when (val syncStatus = e.toSyncStatus()) {
                is SyncStatus.Idle -> Result.success(emptyMap())
                is SyncStatus.Unauthorized -> Result.failure(Exception("登录已过期，请重新登录后再试"))
                else -> Result.failure(Exception(syncStatus.message))
            }
        }
    }

    /**
     * 领队获取团体赛列表
     *
     * ## GET leaders/me/team-matches
     *
     * ## 参数
     * @param eventId 赛事（可选筛选）
     * @param status 状态（可选筛选）
     */
    @JvmName("fetchTeamMatches")
    suspend fun fetchTeamMatches(eventId: String?, status: String?): Result<List<TeamMatch>> {
        Log.i("API", "[INFO] 请求: GET leaders/me/team-matches")
        return try {
            // Both filters are passed through unchanged, so null means no filtering on that field,
            // as decided by LeaderApi.
            val response = leaderApi.getMyTeamMatches(eventId, status)

            when {
                response.isSuccessful -> {
                    val body = response.body() ?: emptyList()
                    Log.i("API", "[INFO] 响应: ${response.code()}，数据条数: ${body.size}")
                    Result.success(body)
                }

                response.code() == 401 -> {
                    Log.e("API", "[ERROR] 请求失败: leaders/me/team-matches，状态码: ${response.code()}，错误: 未授权")
                    Result.failure(Exception("登录已过期，请重新登录后再试"))
                }

                response.code() == 404 -> {
                    Log.i("API", "[INFO] 响应: 404，数据条数: 0")
                    Result.success(emptyList())
                }

                response.code() in 500..599 -> {
                    Log.e("API", "[ERROR] 请求失败: leaders/me/team-matches，状态码: ${response.code()}，错误: 服务器错误")
                    Result.failure(Exception("服务器繁忙，请稍后重试"))
                }

                else -> {
                    Log.e("API", "[ERROR] 请求失败: leaders/me/team-matches，状态码: ${response.code()}，错误: 未知错误")
                    // Only this method includes the raw status code in its fallback message, so
                    // unexpected codes can be told apart on screen.
                    Result.failure(Exception("获取团体赛列表失败，错误码 ${response.code()}"))
                }
            }
        } catch (e: Exception) {
            Log.e("Network", "[ERROR] 获取领队团体赛列表失败", e)
            when (val syncStatus = e.toSyncStatus()) {
                is SyncStatus.Idle -> Result.success(emptyList())
                is SyncStatus.Unauthorized -> Result.failure(Exception("登录已过期，请重新登录后再试"))
                else -> Result.failure(Exception(syncStatus.message))
            }
        }
    }

    /**
     * 获取队伍的运动员列表
     */
    @JvmName("fetchTeamAthletes")
    suspend fun fetchTeamAthletes(teamId: String): Result<List<Athlete>> {
        val endpoint = "teams/$teamId/athletes"
        Log.i("API", "[INFO] 请求: GET $endpoint")
        return try {
            // There is no per-code branching here. Every non-2xx response, including 401 and 404,
            // becomes the same failure message.
            val response = leaderApi.getTeamAthletes(teamId)
            if (response.isSuccessful) {
                val body = response.body() ?: emptyList()
                Log.i("API", "[INFO] 响应: ${response.code()}，数据条数: ${body.size}")
                Result.success(body)
            } else {
                Log.e("API", "[ERROR] 请求失败: $endpoint，状态码: ${response.code()}，错误: 获取运动员列表失败")
                Result.failure(Exception("获取运动员列表失败"))
            }
        } catch (e: Exception) {
            Log.e("Network", "[ERROR] 获取运动员列表失败", e)
            // Exception messages come straight from toSyncStatus, with no special text for
            // Unauthorized.
            Result.failure(Exception(e.toSyncStatus().message))
        }
    }

    @JvmName("fetchTeamMatchDetail")
    suspend fun fetchTeamMatchDetail(matchId: String): Result<TeamMatch> {
        val endpoint = "team-matches/$matchId/detail"
        Log.i("API", "[INFO] 请求: GET $endpoint")
        return try {
            val response = leaderApi.getTeamMatchDetail(matchId)
            // A 2xx with a null body is reported as the same failure as an error status.
            if (response.isSuccessful && response.body() != null) {
                Log.i("API", "[INFO] 响应: ${response.code()}")
                Result.success(response.body()!!)
            } else {
                Log.e("API", "[ERROR] 请求失败: $endpoint，状态码: ${response.code()}，错误: 获取团体赛详情失败")
                Result.failure(Exception("获取团体赛详情失败"))
            }
        } catch (e: Exception) {
            Log.e("Network", "[ERROR] 获取团体赛详情失败", e)
            Result.failure(Exception(e.toSyncStatus().message))
        }
    }

    /**
     * teamId is not sent to the server. It is used only when the draft has to be cached locally
     * after a network error.
     */
    @JvmName("saveLineupDraft")
    suspend fun saveLineupDraft(
        matchId: String,
        teamId: String,
        lineup: List<LineupPosition>
    ): Result<Unit> {
        val endpoint = "team-matches/$matchId/lineup/draft"
        Log.i("API", "[INFO] 请求: POST $endpoint")
        return try {
            val response = leaderApi.saveLineupDraft(matchId, LineupSubmission(lineup, null))
            // The HTTP status alone is not enough: the body's success flag must be true. A 200
            // carrying success=false becomes a failure with the server's message, or "保存草稿失败" if
            // the server gave none.
            if (response.isSuccessful && response.body()?.success == true) {
                Log.i("API", "[INFO] 响应: ${response.code()}")
                Result.success(Unit)
            } else {
                val errorMessage = response.body()?.message ?: "保存草稿失败"
                Log.e("API", "[ERROR] 请求失败: $endpoint，状态码: ${response.code()}，错误: $errorMessage")
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Log.e("Network", "[ERROR] 保存名单草稿失败", e)
            // Only IOException takes the offline path, and it returns Result.success. A success
            // from this method therefore means either that the server accepted the draft or that
            // it was queued locally with isDraft true. Any other exception becomes a failure.
            if (e is IOException) cacheLineup(matchId, teamId, LineupSubmission(lineup, null), true)
            else Result.failure(Exception(e.toSyncStatus().message))
        }
    }

    /**
     * Same flow as saveLineupDraft, but it posts to the submit endpoint, and on an IOException it
     * caches the lineup with isDraft false.
     */
    @JvmName("submitLineup")
    suspend fun submitLineup(matchId: String, teamId: String, lineup: List<LineupPosition>): Result<Unit> {
        val endpoint = "team-matches/$matchId/lineup/submit"
        Log.i("API", "[INFO] 请求: POST $endpoint")
        return try {
            val response = leaderApi.submitLineup(matchId, LineupSubmission(lineup, null))
            if (response.isSuccessful && response.body()?.success == true) {
                Log.i("API", "[INFO] 响应: ${response.code()}")
                Result.success(Unit)
            } else {
                val errorMessage = response.body()?.message ?: "提交名单失败"
                Log.e("API", "[ERROR] 请求失败: $endpoint，状态码: ${response.code()}，错误: $errorMessage")
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Log.e("Network", "[ERROR] 提交名单失败", e)
            // As with drafts, a network failure is turned into a locally cached entry plus a
            // success result, so callers cannot tell from the Result alone whether the final
            // lineup actually reached the server.
            if (e is IOException) cacheLineup(matchId, teamId, LineupSubmission(lineup, null), false)
            else Result.failure(Exception(e.toSyncStatus().message))
        }
    }

    /** 网络不可用时名单存入 cached_lineups，联网后由 SyncManager 发送 */
    private suspend fun cacheLineup(matchId: String, teamId: String, submission: LineupSubmission, isDraft: Boolean): Result<Unit> {
        // A single timestamp is taken so the two time positions in the new row start out equal.
        val now = System.currentTimeMillis()
        // The submission is stored as Gson JSON, so it can be deserialized back into a
        // LineupSubmission when resent. Each call inserts a new row, so repeated offline attempts
        // for the same match add separate entries.
        cachedLineupDao.insert(CachedLineup(0, matchId, teamId, gson.toJson(submission), isDraft, CacheSyncStatus.PENDING, null, now, now, 0))
        Log.i("API", "[INFO] 网络不可用，名单已缓存: $matchId")
        return Result.success(Unit)
    }
}

/** Result 的装箱（编译后的 Result 返回值），供 Java 写的续体类使用 */
@JvmName("boxResult")
fun boxResult(result: Result<Any?>): Any = result
