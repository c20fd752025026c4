package app.auth

import android.util.Log
import app.cache.CachedLineupDao
import app.network.toSyncStatus
import data.sync.SyncStatus
import com.example.omrg.data.api.LeaderApi
import com.example.omrg.data.model.LeaderMeResponse
import com.example.omrg.data.model.LeaderTeamInfo
import com.example.omrg.data.model.LeaderTeamMatchDetail
import com.example.omrg.data.model.LeaderTeamMatchInfo
import com.example.omrg.data.model.LeaderTodo
import com.example.omrg.data.model.LineupItem
import com.example.omrg.data.model.LineupSubmission
import com.example.omrg.data.model.TeamAthleteOption
import com.google.gson.Gson

/**
 * 领队角色数据仓库
 *
 * 所有方法返回 Result 类型。
 */
class LeaderRepository(
    private val leaderApi: LeaderApi,
    cachedLineupDao: CachedLineupDao,
    gson: Gson
) {

    /**
     * Unlike the list fetches below, a 404 here is a failure, not an empty success.
     */
    suspend fun fetchLeaderInfo(): Result<LeaderMeResponse> {
        Log.i("API", "[INFO] 请求: GET leaders/me")
        return try {
            val response = leaderApi.getLeaderInfo()

            when {
                // A 2xx response with a null body matches none of the status branches, so it ends
                // in the generic else failure.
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
            // Unauthorized gets the same re-login text as a 401 response. Every other status
            // passes its own message through unchanged.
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
    suspend fun fetchLeaderTeamInfo(): Result<List<LeaderTeamInfo>> {
        Log.i("API", "[INFO] 请求: GET leaders/me/team-info")
        return try {
            val response = leaderApi.getLeaderTeamInfo()

            when {
                response.isSuccessful -> {
                    // A 2xx response with no body counts as an empty list rather than an error.
                    val body = response.body() ?: emptyList()
                    Log.i("API", "[INFO] 响应: ${response.code()}，数据条数: ${body.size}")
                    Result.success(body)
                }

                response.code() == 401 -> {
                    Log.e("API", "[ERROR] 请求失败: leaders/me/team-info，状态码: ${response.code()}，错误: 未授权")
                    Result.failure(Exception("登录已过期，请重新登录后再试"))
                }

                // A 404 is read as "no teams" and returned as an empty success.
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
            // An exception mapped to Idle also yields an empty success, so callers see no error
            // for it.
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
     * 按赛事分组，组内按 ranking 排序。
     */
    suspend fun fetchLeaderTodos(): Result<Map<String, List<LeaderTodo>>> {
        Log.i("API", "[INFO] 请求: GET leaders/me/todos")
        return try {
            val response = leaderApi.getLeaderTodos()

            when {
                response.isSuccessful -> {
                    val dtos = response.body() ?: emptyList()
                    Log.i("API", "[INFO] 响应: ${response.code()}，数据条数: ${dtos.size}")
                    val todos = dtos.map { it.toLeaderTodo() }.sortedBy { it.ranking }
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
            // Idle maps to an empty map, the same result as a 404.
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
     * @param startDate 开始日期
     * @param endDate 结束日期
     */
    suspend fun fetchTeamMatches(startDate: String, endDate: String): Result<List<LeaderTeamMatchInfo>> {
        Log.i("API", "[INFO] 请求: GET leaders/me/team-matches")
        return try {
            val response = leaderApi.getMyTeamMatches(startDate, endDate)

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
                    // Only this fetch puts the status code into the user-facing message.
                    Result.failure(Exception("获取团体赛列表失败，错误码 ${response.code()}"))
                }
            }
        } catch (e: Exception) {
            Log.e("Network", "[ERROR] 获取领队团体赛列表失败", e)
            // Idle gives an empty list, matching the 404 branch. Unauthorized gets the fixed
            // re-login text.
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
    suspend fun fetchTeamAthletes(teamId: String): Result<List<TeamAthleteOption>> {
        val endpoint = "leaders/teams/$teamId/athletes"
        Log.i("API", "[INFO] 请求: GET $endpoint")
        return try {
            val response = leaderApi.getTeamAthletes(teamId)
            // Every non-2xx status, including 401 and 5xx, gives the same generic failure here.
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
            // The SyncStatus message is used as is. Unauthorized and Idle get no special handling
            // here, unlike the list fetches.
            Result.failure(Exception(e.toSyncStatus().message))
        }
    }

    suspend fun fetchTeamMatchDetail(teamId: String): Result<LeaderTeamMatchDetail> {
        val endpoint = "leaders/team-matches/$teamId"
        Log.i("API", "[INFO] 请求: GET $endpoint")
        return try {
            val response = leaderApi.getTeamMatchDetail(teamId)
            // A 2xx response with a null body is treated as a failure.
            if (response.isSuccessful && response.body() != null) {
                Log.i("API", "[INFO] 响应: ${response.code()}")
                Result.success(response.body()!!)
            } else {
                Log.e("API", "[ERROR] 请求失败: $endpoint，状态码: ${response.code()}，错误: 获取团体赛详情失败")
                Result.failure(Exception("获取团体赛详情失败"))
            }
        } catch (e: Exception) {
            Log.e("Network", "[ERROR] 获取团体赛详情失败", e)
            // The SyncStatus message is passed through with no Unauthorized or Idle cases.
            Result.failure(Exception(e.toSyncStatus().message))
        }
    }

    suspend fun saveLineupDraft(
        teamId: String,
        lineup: ArrayList<LineupItem>
    ): Result<Unit> {
        val endpoint = "leaders/team-matches/$teamId/lineup/draft"
        Log.i("API", "[INFO] 请求: POST $endpoint")
        return try {
            val response = leaderApi.saveLineupDraft(teamId, LineupSubmission(lineup, null))
            // A 2xx status alone is not enough; the body's success flag must also be true. A null
            // body or success false leads to the failure branch.
            if (response.isSuccessful && response.body()?.success == true) {
                Log.i("API", "[INFO] 响应: ${response.code()}")
                Result.success(Unit)
            } else {
                // The server's message is preferred. Without a body or message, the fixed
                // draft-save text is used.
                val errorMessage = response.body()?.message ?: "保存草稿失败"
                Log.e("API", "[ERROR] 请求失败: $endpoint，状态码: ${response.code()}，错误: $errorMessage")
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Log.e("Network", "[ERROR] 保存名单草稿失败", e)
            Result.failure(Exception(e.toSyncStatus().message))
        }
    }

    suspend fun submitLineup(teamId: String, lineup: ArrayList<LineupItem>): Result<Unit> {
        val endpoint = "leaders/team-matches/$teamId/lineup"
        Log.i("API", "[INFO] 请求: POST $endpoint")
        return try {
            val response = leaderApi.submitLineup(teamId, LineupSubmission(lineup, null))
            // Same rule as the draft save: both a 2xx status and success == true are required.
            if (response.isSuccessful && response.body()?.success == true) {
                Log.i("API", "[INFO] 响应: ${response.code()}")
                Result.success(Unit)
            } else {
                // The server's message comes first, and the fixed submit text is used otherwise.
                val errorMessage = response.body()?.message ?: "提交名单失败"
                Log.e("API", "[ERROR] 请求失败: $endpoint，状态码: ${response.code()}，错误: $errorMessage")
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            Log.e("Network", "[ERROR] 提交名单失败", e)
            Result.failure(Exception(e.toSyncStatus().message))
        }
    }
}
